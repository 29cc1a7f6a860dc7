package com.dalnolin.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

import com.dalnolin.R;

/**
 * Utility methods for creating {@link AlertDialog}s
 */
public class DialogUtil {
	/**
	 * Returns progress {@link AlertDialog}
	 * 
	 * @param context
	 *            The {@link Context} for which this dialog is to be shown
	 * @return a progress {@code AlertDialog}
	 */
	public static AlertDialog createProgressDialog(Context context) {
		ProgressBar progressBar = new ProgressBar(context);
		progressBar.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.progress));
		// The dialog cannot be cancelled by the user, so the caller must dismiss it.
		return new AlertDialog.Builder(context, R.style.TransparentDialog).setView(progressBar).setCancelable(false).create();
	}
}
