package com.pelvonex.words.billing;

/**
 * Stand-in for an in-app billing purchase: the item that was bought.
 */
public class Purchase {
    private final String mSku;

    /**
     * Holds only the SKU, whereas the sample's Purchase parses the order JSON and its signature.
     */
    public Purchase(String sku) {
        mSku = sku;
    }

    public String getSku() {
        return mSku;
    }

    @Override
    public String toString() {
        return "Purchase: " + mSku;
    }
}
