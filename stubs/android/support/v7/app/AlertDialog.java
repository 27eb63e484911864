/*
 * Stand-in for appcompat-v7's AlertDialog: appcompat-v7 is on Maven Central but its dependencies
 * (android.arch.lifecycle, support-annotations) are not, so it can't be had whole. The platform's
 * AlertDialog does the work.
 */
package android.support.v7.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog create() {
            return new AlertDialog(context);
        }
    }
}
