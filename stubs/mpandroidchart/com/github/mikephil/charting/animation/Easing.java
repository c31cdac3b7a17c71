// Stand-in for MPAndroidChart 3.x (not served here): animation curves; charts here draw and animate nothing.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption { EaseInOutQuad }
}
