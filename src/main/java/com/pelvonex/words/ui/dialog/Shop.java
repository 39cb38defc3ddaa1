/*
 * Wraps an IabHelper for consumable crystal packs. Construction starts asynchronous billing setup,
 * which on success queries the inventory for the five SKUs. buyItem launches a purchase flow. When
 * that succeeds, the purchase is consumed, the matching crystals are added to the stored balance,
 * advertising is switched off and the registered PurchaseStatusListener is told. Every callback
 * checks iabHelper first, because destroy() disposes it and sets it to null; after that, late
 * callbacks and purchase requests do nothing.
 */
package com.pelvonex.words.ui.dialog;

import android.app.Activity;
import android.util.Log;

import com.pelvonex.words.Utilities;
import com.pelvonex.words.billing.IabHelper;
import com.pelvonex.words.billing.IabResult;
import com.pelvonex.words.billing.Inventory;
import com.pelvonex.words.billing.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop - class for in app billing
 */

public class Shop {
    public static String TAG = "Shop";
    // IAB helper
    private IabHelper iabHelper;
    private Activity activity;
    private PurchaseStatusListener purchaseStatusListener;

    // Listener that is called when we finish querying the items and subscriptions we own
    final IabHelper.QueryInventoryFinishedListener iabQueryFinishedListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inv) {
            // iabHelper - проверка, что не нулл. Если нулл - когда элемента покупки уже не существует, завершить работу.
            if (iabHelper == null) return;

            // The inventory result is only logged and inv is never read, so nothing owned is
            // restored or consumed at startup.
            if (result.isFailure()) {
                Log.d(TAG, "Failed to query inventory: " + result);
                return;
            } else {
                //we have the result of inventory
                Log.d(TAG, "Initial inventory query finished; enabling main UI.");
            }
        }
    };

    //listener for purchase
    final IabHelper.OnIabPurchaseFinishedListener iabPurchaseFinished = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, final Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
            // Returns before touching the result when destroy() has already run, since the consume
            // call below needs a live helper.
            if (!isIabHelperValid()) return;

            if (result.isFailure()) {
                Log.d(TAG, "Error purchasing: " + result);
                return;
            }

            else if (result.isSuccess()) {
                String sku = purchase.getSku();
                Log.d(TAG, "sku = " + sku);

                // spend
                iabHelper.consumeAsync(purchase, consumeFinishedListener);
                // Crystals are credited right after consumeAsync is started, not in
                // consumeFinishedListener, so crediting does not wait for the consume outcome. An
                // SKU outside checkSku's list is still consumed and still reported as a success.
                checkSku(purchase.getSku());

                Log.d(TAG, "Purchase successful.");
                if (purchaseStatusListener != null) {
                    purchaseStatusListener.onSuccessPurchase();
                }
            }
        }
    };

    // Returns the result of consumption product
    final IabHelper.OnConsumeFinishedListener consumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            // iabHelper - проверка, что  не нулл. Если нулл - покупка уже не существует, завершить работу.
            if (iabHelper == null) return;

            // Only logs the outcome; the balance was already updated in iabPurchaseFinished.
            if (result.isFailure()) {
                Log.e(TAG, "Error: purchase consume failed");
            } else {
                Log.d(TAG, "Consume: " + purchase.getSku() + " - Success");
            }
        }
    };


    /**
     * The three listener fields are initialized before this body runs, so they already exist when
     * setup and purchase callbacks refer to them.
     */
    public Shop(Activity activity) {
        initialize(activity);
    }

    public IabHelper getIabHelper() {
        return iabHelper;
    }

    public void setPurchaseStatusListener(PurchaseStatusListener listener){
        purchaseStatusListener = listener;
    }
    /**
     * Creating of Shop-object
     */
    private void initialize(Activity activity) {
        this.activity = activity;

        if (iabHelper == null) {
            // компоненты для in-app billing
            Log.d(TAG, "Creating Shop-object...");

            String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

            iabHelper = new IabHelper(activity, base64EncodedPublicKey);

            // enable debug logging (for a production application, you should set this to false).
            iabHelper.enableDebugLogging(true);

            // Start setup.
            // This is asynchronous and the specified listener
            // will be called once setup completes.
            // включить обработчик сообщений из Google Play
            iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                @Override
                public void onIabSetupFinished(IabResult result) {
                    // A failed setup only logs and skips the inventory query. iabHelper stays set,
                    // so isIabHelperValid still passes afterwards.
                    if (!result.isSuccess()) {
                        // Oh noes, there was a problem.
                        Log.d(TAG, "Problem setting up in-app billing: " + result);
                        return;
                    }
                    // Have we been disposed of in the meantime? If so, quit.
                    if (iabHelper == null) return;

                    // IAB set up.
                    List<String> skus = new ArrayList<String>();
                    // These names match the SKUs that BuyDialog sends and checkSku recognizes; a
                    // product left out here is simply not queried.
                    skus.add("2buy25");
                    skus.add("buy55");
                    skus.add("buy140");
                    skus.add("buy315");
                    skus.add("buy725");

                    Log.d(TAG, "Setup successful. Querying inventory.");
                    iabHelper.queryInventoryAsync(true, skus, iabQueryFinishedListener);
                }
            });
        }
    }

    /**
     * Destroy object IabHelper, if in app billing service is running
     */
    public void destroy() {
        // Setting the field to null after dispose is what the callbacks' null checks rely on. A
        // second call to destroy does nothing.
        if (iabHelper != null) {
            iabHelper.dispose();
            iabHelper = null;
        }
    }
    /**
     * Google Billing
     */
    public void buyItem(String itemName, int requestCode) {
        // requestCode goes to launchPurchaseFlow unchanged and plays no part in how many crystals
        // are added.
        if (!isIabHelperValid()) return;
        iabHelper.launchPurchaseFlow(activity, itemName, requestCode, iabPurchaseFinished);
    }

    private boolean isIabHelperValid() {
        if (iabHelper == null) {
            Log.e(TAG, "IabHelper is null");
            return false;
        }
        return true;
    }
    //check what we buy and add crystals
    private void checkSku(String sku) {
        // Uses exact string comparison, so an unknown or differently cased SKU adds nothing and
        // leaves advertising unchanged.
        if (sku.equals("2buy25")) {
            addCrystals(25);
        } else if (sku.equals("buy55")) {
            addCrystals(55);
        } else if (sku.equals("buy140")) {
            addCrystals(140);
        } else if (sku.equals("buy315")) {
            addCrystals(315);
        } else if (sku.equals("buy725")) {
            addCrystals(725);
        }
    }

    //-------------------Add crystals after purchase
    private void addCrystals(int additionalCrystalCount) {
        //we'll save in Preferences
        int crystalCount = Utilities.getPreferenceInt(activity, "crystals", 18);

        // Example: with nothing stored, the default 18 is used, so buying "buy55" stores 73; with
        // 30 stored, it stores 85. The sum is not capped.
        Utilities.setPreferenceInt(activity, "crystals", crystalCount + additionalCrystalCount);

        //and disable ADV
        disableAdv();
    }

    private void disableAdv() {
        // Stores 0 under "adv" after every credited purchase, whatever the pack size.
        Utilities.setPreferenceInt(activity, "adv", 0);
    }


    /**
     * Implemented by BuyDialog. Shop holds a single listener and calls it only after a successful
     * purchase, once the crystals are saved.
     */
    public interface PurchaseStatusListener {
        public void onSuccessPurchase();
    }
}
