/*
 * Holds the purchasable vote packs, keyed by vote count, and exposes the chosen pack's price and a
 * sale flag as LiveData. A caller first supplies the map and purchase handler through
 * setDetailsMap. getPrice then publishes values, getVotes maps a store product id back to its vote
 * count, and toPay hands the chosen pack to the handler.
 */
package ru.sollenix.vocaberry.view.voting.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.SkuDetails;

import java.util.HashMap;
import java.util.Map;

import ru.sollenix.vocaberry.view.voting.interfaces.IBuyingVotesCallback;
import ru.sollenix.vocaberry.view.voting.interfaces.IPurchases;

public class BillingRepository {

    private static final BillingRepository instance = new BillingRepository();
    /**
     * Keys are vote counts, and setDetailsMap replaces the whole map.
     */
    Map<Integer, SkuDetails> detailsMap = new HashMap<>();
    private IPurchases iPurchases;
    private MutableLiveData<String> livePrice = new MutableLiveData<>();
    private MutableLiveData<Boolean> liveShowingSale = new MutableLiveData<>();

    public static BillingRepository getInstance() {
        return instance;
    }

    public BillingRepository() {
        // Starts false so observers see no sale before any price is chosen.
        liveShowingSale.setValue(false);
    }

    public void setDetailsMap(IPurchases iPurchases, Map<Integer, SkuDetails> detailsMap) {
        this.iPurchases = iPurchases;
        this.detailsMap = detailsMap;
    }

    public int getMaxVotes() {
        return detailsMap.values().size();
    }

    public void getPrice(int votes) {
        SkuDetails skuDetails = detailsMap.get(votes);
        // Only the 10-vote pack flags a sale, and any other count clears it.
        if (votes == 10) {
            liveShowingSale.setValue(true);
        } else {
            liveShowingSale.setValue(false);
        }
        livePrice.setValue(skuDetails.getPrice());
    }

    public int getVotes(String sku) {
        for (int votes : detailsMap.keySet()) {
            // Linear scan comparing trimmed product ids; a sku matching no entry yields 0.
            if (detailsMap.get(votes).getSku().trim().equals(sku.trim())) return votes;
        }
        return 0;
    }

    public LiveData<String> livePrice() {
        return livePrice;
    }

    public LiveData<Boolean> liveShowingSale() {
        return liveShowingSale;
    }

    public void toPay(int votes, IBuyingVotesCallback iBuyingVotesCallback) {
        // Does nothing until setDetailsMap has supplied a handler.
        if (iPurchases != null) iPurchases.pay(detailsMap.get(votes), iBuyingVotesCallback);
    }
}
