/*
 * Holds a notification's JSON payload plus override values, and keeps the Android notification id
 * in the extender override settings, which it creates when first needed. An explicit alertBody or
 * titleText wins over the payload's "alert" or "title" entry, and setNotificationId never replaces
 * an id already in the override.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.onesignal.NotificationExtenderService;

import java.security.SecureRandom;

import org.json.JSONObject;

public class NotificationPayload {
	public JSONObject payload;
	public Context context;

	public NotificationExtenderService.OverrideSettings extenderOverride;

	public Uri largeIconUri;
	public Uri soundUri;

	public Integer lockScreenVisibility;
	public Integer accentColor;
	public Long ttl;

	public boolean hasSound;
	public boolean silent;

	/**
	 * Creates the override settings and a random id only when they are missing, so repeated calls
	 * return the same id once one is set.
	 */
	public Integer getNotificationId() {
		if (extenderOverride == null)
			extenderOverride = new NotificationExtenderService.OverrideSettings();
		if (extenderOverride.androidNotificationId == null)
			extenderOverride.androidNotificationId = new SecureRandom().nextInt();
		return extenderOverride.androidNotificationId;
	}

	/**
	 * Unlike getNotificationId, this creates nothing and returns -1 when no id has been assigned
	 * yet.
	 */
	public int getNotificationIdOrDefault() {
		return extenderOverride != null && extenderOverride.androidNotificationId != null ? extenderOverride.androidNotificationId : -1;
	}

	public CharSequence getAlertBody() {
		if (alertBody != null)
			return alertBody;
		// Falls back to the payload, which must be set by then; a missing "alert" key yields null.
		return payload.optString("alert", null);
	}

	public CharSequence getTitleText() {
		if (titleText != null)
			return titleText;
		return payload.optString("title", null);
	}

	public CharSequence alertBody;
	public CharSequence titleText;

	public NotificationPayload(Context context) {
		this.context = context;
	}

	public boolean hasExtenderOverride() {
		return extenderOverride != null && extenderOverride.extender != null;
	}

	public void setNotificationId(Integer id) {
		// The payload should respect and not replace notification ids that have been set in the extender.
		if (id == null || (extenderOverride != null && extenderOverride.androidNotificationId != null))
			return;

		if (extenderOverride == null)
			extenderOverride = new NotificationExtenderService.OverrideSettings();
		extenderOverride.androidNotificationId = id;
	}
}
