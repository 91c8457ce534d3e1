/*
 * Thin wrappers over AppContextHolder.getResources2() that return a dimension's pixel size or look
 * up a resource id by name.
 */
package app.util6;

import app.base3.AppContextHolder;

public class ResourceUtils
{
	public static int getDimensionSize(int resId)
	{

		return AppContextHolder.getResources2().getDimensionPixelSize(resId);
	}

	public static int getResourceId(String resName, String type, String packageName)
	{
		// getIdentifier returns 0 when no resource matches, so callers should check for 0.
		return AppContextHolder.getResources2().getIdentifier(resName, type, packageName);
	}
}
