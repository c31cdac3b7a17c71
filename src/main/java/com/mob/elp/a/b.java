/*
 * Receives pushed message bundles as an MCLSDK listener, drops repeats of a workId still inside
 * its expiry window, and hands type 1 and type 2 messages to runnables on the shared thread pool.
 * It also tracks the currently resumed activity through the ActivityTracker callbacks. The static
 * helpers size the images for a message's showType and pass them to f.a. They then either open the
 * message through com.mob.elp.b.a on the resumed activity or park it in c by workId. Registered
 * listeners in d receive messages through UIHandler.
 */
package com.mob.elp.a;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.elp.MobELP;
import com.mob.elp.PushMessage;
import com.mob.elp.d.f;
import com.mob.elp.d.g;
import com.mob.mcl.MCLSDK;
import com.mob.tools.utils.ActivityTracker;
import com.mob.tools.utils.ResHelper;
import com.mob.tools.utils.UIHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b implements MCLSDK.ELPMessageListener, ActivityTracker.Tracker {
	/**
	 * Message handling, onResumed and a() all submit their background work to this one cached
	 * pool.
	 */
	public static final ExecutorService h = Executors.newCachedThreadPool();

	private Activity a_4;
	/**
	 * Volatile so the double-checked locking in b() publishes a fully built instance.
	 */
	private static volatile b g;
	/**
	 * Holds messages that could not be shown when they arrived, keyed by workId; a later message
	 * with the same workId replaces the earlier one.
	 */
	HashMap<String, PushMessage> c = new HashMap<String, PushMessage>();

	HashMap<String, MobELP.PushMessageListener> d = new HashMap<String, MobELP.PushMessageListener>();
	HashMap<String, PushMessage> e_3 = new HashMap<String, PushMessage>();

	public String f;
	private g b_3 = new g(MobSDK.getContext());

	private b() {
	}

	public static b b() {
		if (g == null) {
			synchronized (b.class) {
				if (g == null)
					g = new b();
			}
		}
		return g;
	}

	@Override
	public boolean messageReceived(final Bundle bundle) {
		if (bundle == null) return false;
		try {
			int msgType = bundle.getInt("msgType");
			int expiry = bundle.getInt("expire");
			final String workId = bundle.getString("workId");
			//有效期内已收到过的消息不再处理
			synchronized (b.class) {
				// A zero expiry or an empty workId skips the repeat check entirely. Example:
				// expiry 60 stores now plus 60000 ms, and the long multiply keeps a large expiry
				// from overflowing int.
				if (expiry != 0 && !TextUtils.isEmpty(workId)) {
					long millsLimit = b_3.b(workId);
					// Returning true reports the repeat as handled without dispatching it.
					if (System.currentTimeMillis() <= millsLimit) {
						return true;
					}
					millsLimit = System.currentTimeMillis() + expiry * 1000L;
					b_3.a(workId, millsLimit);
				}
			}
			// Other msgType values are ignored, and the method still returns false.
			if (msgType == 1) {
				h.execute(new c(this, bundle, workId));
			} else if (msgType == 2) {
				h.execute(new a(this, bundle, workId));
			}
		} catch (Throwable t) {
			com.mob.elp.d.e.a().a(t);
		}
		return false;
	}

	@Override
	public void onCreated(Activity activity, Bundle bundle) {
	}

	@Override
	public void onDestroyed(Activity activity) {
	}

	@Override
	public void onSaveInstanceState(Activity activity, Bundle bundle) {
	}

	@Override
	public void onStarted(Activity arg1) {
	}

	@Override
	public void onStopped(Activity arg1) {
	}

	@Override
	public void onPaused(Activity activity) {
		// Only the tracked activity clears the slot, so a late pause from an activity already
		// replaced by a newer resume leaves the newer one in place.
		if (a_4 == activity) {
			a_4 = null;
		}
	}

	@Override
	public void onResumed(Activity activity) {
		this.a_4 = activity;
		h.execute(new b$b(this));
		try {
			if (e_3 != null && e_3.size() > 0) {
				// Delivers at most one parked entry per resume; the return right after remove also
				// stops iteration of the modified map.
				for (String key : e_3.keySet()) {
					PushMessage message = e_3.get(key);
					e_3.remove(key);
					a(message);
					return;
				}
			}
		} catch (Throwable t) {
			com.mob.elp.d.e.a().a(t);
		}
	}

	public void a(String key, MobELP.PushMessageListener listener) {
		// Empty keys are ignored, and a null listener unregisters the key.
		if (TextUtils.isEmpty(key)) {
			return;
		}
		if (listener == null) {
			d.remove(key);
		} else {
			d.put(key, listener);
		}
	}

	public void a(String workId) {
		if (b_3 != null) {
			b_3.a(workId);
		}
	}

	public void a(String workId, PushMessage message) {
		c.put(workId, message);
	}

	//这个方法是从监听map获取对应的监听回调，执行
	private void a(final PushMessage message) {
		// Each non-null listener gets its own callback, posted through UIHandler with what 0.
		for (String key : d.keySet()) {
			final MobELP.PushMessageListener listener = d.get(key);
			if (listener != null) {
				UIHandler.sendEmptyMessage(0, new Handler.Callback() {
					@Override
					public boolean handleMessage(Message msg) {
						listener.messageReceived(message);
						return false;
					}
				});
			}
		}
	}

	public void a() {
		h.execute(new b$b(this));
	}

	static void a(b pm, Context context, PushMessage message, String workId) {
		try {
			f downloader = new f();
			ArrayList<String> images = new ArrayList<String>();
			int screenWidth = ResHelper.getScreenWidth(context);
			int displayWidth = 1;
			int displayHeight = 1;
			// Example for showType 1 on a 1080 px screen at density 3: (1080 - 162) / 4 = 229 px
			// wide and 180 px high per image. An unknown showType sends an empty list with a 1 x 1
			// size.
			if (message.unfold.showType == 1) {
				images.addAll(message.unfold.images);
				displayWidth = (screenWidth - ResHelper.dipToPx(context, 54)) / 4;
				displayHeight = ResHelper.dipToPx(context, 60);
			} else if (message.unfold.showType == 2) {
				images.add(message.unfold.image);
				displayHeight = ResHelper.dipToPx(context, 90);
				displayWidth = screenWidth - ResHelper.dipToPx(context, 42);
			} else if (message.unfold.showType == 3) {
				images.add(message.unfold.image);
				displayWidth = ResHelper.dipToPx(context, 60);
				displayHeight = ResHelper.dipToPx(context, 60);
			} else if (message.unfold.showType == 4) {
				images.add(message.unfold.image);
				displayHeight = ResHelper.dipToPx(context, 100);
				displayWidth = screenWidth - ResHelper.dipToPx(context, 12);
			}
			downloader.a(images, displayWidth, displayHeight, new d(pm, message, workId));
		} catch (Throwable t) {
			com.mob.elp.d.e.a().a(t);
			// On failure the workId goes to the store's one-argument a, the same call the public
			// a(workId) makes.
			g expiryStore = pm.b_3;
			if (expiryStore != null) {
				expiryStore.a(workId);
			}
		}
	}

	static void a(b pm, PushMessage message, String workId) {
		try {
			Dialog activityDialog = com.mob.elp.b.a.b().a();
			if (pm.a_4 != null) {
				// A message is shown at once only when an activity is resumed and no dialog from
				// com.mob.elp.b.a is showing; otherwise it falls through to c.
				if (activityDialog == null || !activityDialog.isShowing()) {
					com.mob.elp.b.a.b().a(pm.a_4, message, workId);
					return;
				}
			}
			pm.c.put(workId, message);
		} catch (Throwable t) {
			com.mob.elp.d.e.a().a(t);
		}
	}

}
