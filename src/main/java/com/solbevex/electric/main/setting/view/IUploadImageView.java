/*
 * Callbacks for an image upload: progress, an error and a result message, with getImageString
 * supplying the image as a string.
 */
package com.solbevex.electric.main.setting.view;

public interface IUploadImageView {
	void showUploadImageProgress();

	void hideUploadImageProgress();

	void setUploadImageError(String msg);

	void showUploadResult(String msg);

	String getImageString();
}
