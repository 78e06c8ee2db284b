/*
 * Reads the installed app's version name, which may be null, from the package manager.
 */
package appinfo

import android.content.Context
import android.content.pm.PackageManager

object AppVersion {
    @Throws(PackageManager.NameNotFoundException::class)
    fun getVersionName(context: Context): String? = context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
