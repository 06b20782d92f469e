// Replaces io.realm.RealmRecyclerViewAdapter of io.realm:android-adapters, which is built against Realm's real
// classes (change listeners of its native core) and so cannot run over this in-memory io.realm. With autoUpdate,
// the adapter runs its results' query again after each commit and redraws, on the thread that made it.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView adapter over stored objects. */
public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {
    private final boolean autoUpdate;
    private final Handler handler;
    private OrderedRealmCollection<T> adapterData;
    private Store listenedStore;
    private final Runnable onCommit = new Runnable() {
        @Override
        public void run() {
            handler.post(() -> {
                if (adapterData instanceof RealmResults) {
                    ((RealmResults<T>) adapterData).refresh();
                }
                notifyDataSetChanged();
            });
        }
    };

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        updateData(data);
    }

    @Override
    public int getItemCount() {
        return adapterData == null ? 0 : adapterData.size();
    }

    public T getItem(int index) {
        return adapterData == null ? null : adapterData.get(index);
    }

    public OrderedRealmCollection<T> getData() {
        return adapterData;
    }

    /** Shows other data (null for none) and listens to its database if autoUpdate. */
    public void updateData(OrderedRealmCollection<T> data) {
        if (listenedStore != null) {
            listenedStore.commitListeners.remove(onCommit);
            listenedStore = null;
        }
        adapterData = data;
        if (autoUpdate && data != null) {
            Store store = data instanceof RealmList ? ((RealmList<T>) data).store : data instanceof RealmResults
                    ? ((RealmResults<T>) data).store() : null;
            if (store != null) {
                listenedStore = store;
                store.commitListeners.add(onCommit);
            }
        }
        notifyDataSetChanged();
    }
}
