/*
 * Rating prompt built as an AlertDialog inside a DialogFragment; the positive button stores the
 * rated flag and then opens APP_URI, while the negative one only closes the dialog.
 */
package com.pelvonex.words.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.pelvonex.words.R;
import com.pelvonex.words.Utilities;

/**
 * Asks to rate the app. Once it is rated, "ratePerformed" is stored and GameFragment asks no more.
 */
public class RateDialog extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The cancel button has no listener, so it stores nothing and the prompt can come back.
		return new AlertDialog.Builder(getActivity())
				.setMessage(R.string.rate_text)
				.setPositiveButton(R.string.rate_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Stored before startActivity, so the flag is kept even when that call
						// throws.
						Utilities.setPreferenceInt(getActivity(), Utilities.PREFERENCE_RATE_PERFORMED, 1);
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Utilities.APP_URI)));
					}
				})
				.setNegativeButton(R.string.rate_cancel, null)
				.create();
	}
}
