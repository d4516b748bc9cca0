// Stand-in for the Play Integrity API, which no registry serves.
package com.google.android.play.core.integrity;

import android.content.Context;

public class IntegrityManagerFactory {
    public static IntegrityManager create(Context context) {
        return new IntegrityManager(context.getPackageName());
    }
}
