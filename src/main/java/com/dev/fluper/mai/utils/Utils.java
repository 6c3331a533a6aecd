/*
 * Wraps Log.d, turning a null tag or message into "null", and holds a shared static store id
 * starting at zero.
 */
package com.dev.fluper.mai.utils;

import android.util.Log;

public class Utils {
    public static void log(String tag, String msg){
        Log.d ( String.valueOf ( tag ),  String.valueOf ( msg ));
    }

    public static int storeId=0;
}
