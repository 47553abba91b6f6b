/*
 * Application class that inherits multidex support, adding nothing of its own.
 */
package com.zalvevel.movecoordinator.utilities;

import androidx.multidex.MultiDexApplication;

public class MyApplication extends MultiDexApplication {
}
