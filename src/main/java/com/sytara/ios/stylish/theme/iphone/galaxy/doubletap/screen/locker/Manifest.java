/*
 * Holds one string constant naming the C2D_MESSAGE permission under this app's package.
 */
package com.sytara.ios.stylish.theme.iphone.galaxy.doubletap.screen.locker;

public final class Manifest 
{
	public static final class permission 
	{
		public static final String C2D_MESSAGE = "com.sytara.ios.stylish.theme.iphone.galaxy.doubletap.screen.locker.permission.C2D_MESSAGE";
	}
}
