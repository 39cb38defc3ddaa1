/*
 * Shows a title-less dialog with five purchase tiles. Each tile starts an in-app purchase through
 * the hosting GameActivity's Shop and closes the dialog at once. Creating the dialog registers it
 * as the Shop's purchase status listener. The view is built and filled in onCreateView, and click
 * handlers exist only between onResume and onPause. The dialog never changes the crystal balance
 * itself; Shop does that when the purchase result arrives.
 */
package com.pelvonex.words.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelvonex.words.R;
import com.pelvonex.words.Utilities;
import com.pelvonex.words.ui.activity.GameActivity;
import com.pelvonex.words.ui.control.BuyItem;

public class BuyDialog extends DialogFragment implements Shop.PurchaseStatusListener {
	private View mButtonClose;
	private BuyItem mBuy1, mBuy2, mBuy3, mBuy4, mBuy5;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The cast assumes the host is a GameActivity. Registering here replaces any listener the
		// Shop held before, because Shop keeps only one.
		super.onCreate(savedInstanceState);
		
		((GameActivity) getActivity()).getShop().setPurchaseStatusListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		View view = inflater.inflate(R.layout.dialog_buy, null);

		mButtonClose = view.findViewById(R.id.buttonClose);

		mBuy1 = (BuyItem) view.findViewById(R.id.buy1);
		mBuy2 = (BuyItem) view.findViewById(R.id.buy2);
		mBuy3 = (BuyItem) view.findViewById(R.id.buy3);
		mBuy4 = (BuyItem) view.findViewById(R.id.buy4);
		mBuy5 = (BuyItem) view.findViewById(R.id.buy5);

		TextView titleText = (TextView) view.findViewById(R.id.buy_title);
		Utilities.setCustomFont(getActivity(), titleText);

		// The first argument comes from Utilities and the second is passed to BuyItem unchanged.
		// The crystals actually credited are decided later by Shop from the SKU, not from these
		// values.
		mBuy1.setContent(Utilities.BUY1_CRYSTALS, 1);
		mBuy2.setContent(Utilities.BUY2_CRYSTALS, 2);
		mBuy3.setContent(Utilities.BUY3_CRYSTALS, 5);
		mBuy4.setContent(Utilities.BUY4_CRYSTALS, 10);
		mBuy5.setContent(Utilities.BUY5_CRYSTALS, 20);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		mButtonClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// Each tile passes its SKU and a request code equal to the crystals Shop credits for that
		// SKU, e.g. "buy55" with 55. dismiss runs straight away, without waiting for the purchase
		// flow to finish.
		mBuy1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((GameActivity) getActivity()).getShop().buyItem("2buy25", 25);
				dismiss();
			}
		});

		mBuy2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((GameActivity) getActivity()).getShop().buyItem("buy55", 55);
				dismiss();
			}
		});

		mBuy3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((GameActivity) getActivity()).getShop().buyItem("buy140", 140);
				dismiss();
			}
		});

		mBuy4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((GameActivity) getActivity()).getShop().buyItem("buy315", 315);
				dismiss();
			}
		});

		mBuy5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((GameActivity) getActivity()).getShop().buyItem("buy725", 725);
				dismiss();
			}
		});
	}

	@Override
	public void onSuccessPurchase() {
		Log.d(Shop.TAG, "BuyDialog: onSuccessPurchase");
	}

	@Override
	public void onPause() {
		super.onPause();

		// Clearing the listeners keeps taps from reaching a paused fragment; onResume attaches
		// them again.
		mButtonClose.setOnClickListener(null);

		mBuy1.setOnClickListener(null);
		mBuy2.setOnClickListener(null);
		mBuy3.setOnClickListener(null);
		mBuy4.setOnClickListener(null);
		mBuy5.setOnClickListener(null);
	}
}
