package dialog

// Material's alert dialog builder (context, theme overlay), under the name its callers use.
typealias AlertDialogBuilder = com.google.android.material.dialog.MaterialAlertDialogBuilder
