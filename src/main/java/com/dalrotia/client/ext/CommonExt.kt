package com.dalrotia.client.ext

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Puts a search tag, one text line high, at the left of the text.
 */
fun Activity.setTextViewLeftTagDrawable(textView: TextView) {
    val tag = ContextCompat.getDrawable(this, android.R.drawable.ic_menu_search)
    tag?.setBounds(0, 0, textView.lineHeight, textView.lineHeight)
    textView.setCompoundDrawables(tag, null, null, null)
    textView.compoundDrawablePadding = textView.lineHeight / 3
}

/** The same, for callers that pass the activity. */
@JvmName("setTextViewLeftTagDrawableOf")
fun setTextViewLeftTagDrawable(activity: Activity, textView: TextView) =
    activity.setTextViewLeftTagDrawable(textView)

fun hasCameraPermissions(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

/** Opens this app's page in the system settings, where the user can grant permissions. */
fun openAppSettings(activity: Activity) {
    activity.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
    )
}
