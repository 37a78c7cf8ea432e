/*
 * Base for notification callbacks keyed by package name; subclasses must handle posted and
 * clicked, while dismissal does nothing unless overridden.
 */
package com.tormenix.notification;

import android.content.Context;

public abstract class NotificationProcessor {

    public abstract void onPosted(Context context, String packageName);

    public  void onDismissed(Context context,String packageName){}

    public abstract void onClicked(Context context, String packageName);
}
