package com.lannoren.appmakerstorenative.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.OrderItem;
import com.lannoren.appmakerstorenative.data.realm.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.managers.CartController;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Rows of a take-away cart: a product (type 1) with its quantity buttons, followed by its
 * sub-products (type 2). Quantities and removals change the order items in place, so the cart's
 * totals read the same objects.
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    private static final int TYPE_PRODUCT = 1;

    private final Context mContext;
    private final Realm mRealm;
    private List<CartItem> mData = new ArrayList<>();
    private CartCallback mCartCallback;

    public CartAdapter(Context context, Realm realm) {
        mContext = context;
        mRealm = realm;
    }

    public void setData(List<CartItem> data) {
        mData = data;
    }

    public void setCartCallback(CartCallback cartCallback) {
        mCartCallback = cartCallback;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).type;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_PRODUCT ? R.layout.list_item_cart_product : R.layout.list_item_cart_sub_product;
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        OrderItem item = mData.get(position).orderItem;
        holder.tvName.setText(item.name);
        holder.tvQuantity.setText(String.valueOf(item.quantity));
        holder.tvPrice.setText(String.format(Locale.US, "%.2f", item.price * item.quantity));
        holder.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(holder.getAdapterPosition());
            }
        });
        if (holder.btnMinus != null) {
            holder.btnMinus.setEnabled(item.quantity > 1);
            holder.btnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeQuantity(holder.getAdapterPosition(), -1);
                }
            });
            holder.btnPlus.setEnabled(canAddOne(item));
            holder.btnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeQuantity(holder.getAdapterPosition(), 1);
                }
            });
        }
    }

    /**
     * True while one more fits the product's stock (always, when the stock is not limited).
     */
    private boolean canAddOne(OrderItem item) {
        RealmTakeAwayItem product = item.product;
        return product == null || product.isQuantityNotLimited() || item.quantity < product.getMaxAvailableQuantity();
    }

    /**
     * Changes a product's quantity by one, not below 1 and not above its stock, and keeps the
     * local cart count in step.
     */
    private void changeQuantity(int position, int delta) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        CartItem cartItem = mData.get(position);
        OrderItem item = cartItem.orderItem;
        if (item.quantity + delta < 1 || (delta > 0 && !canAddOne(item))) {
            return;
        }
        item.quantity += delta;
        if (item.product != null) {
            CartController.getInstance().addProductCount(mRealm,
                    cartItem.gadgetId == null ? 0 : cartItem.gadgetId, item.product.getId(),
                    item.product.getQuantityInPack(), delta);
        }
        notifyItemChanged(position);
        if (mCartCallback != null) {
            mCartCallback.onQuantityChanged(item);
            mCartCallback.recalculate();
        }
    }

    /**
     * Removes the row; a product takes its sub-product rows along, and a sub-product leaves its
     * parent's sub-product list.
     */
    private void remove(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        CartItem removed = mData.remove(position);
        for (Iterator<CartItem> iterator = mData.iterator(); iterator.hasNext(); ) {
            CartItem row = iterator.next();
            if (row.itemId != removed.itemId) {
                continue;
            }
            if (removed.type == TYPE_PRODUCT) {
                iterator.remove();
            } else if (row.type == TYPE_PRODUCT && row.orderItem.subProducts != null) {
                row.orderItem.subProducts.remove(removed.orderItem);
            }
        }
        notifyDataSetChanged();
        if (mCartCallback != null) {
            mCartCallback.onCartItemRemoved(removed);
            mCartCallback.recalculate();
        }
    }

    /**
     * One row: the order line, the gadget it was added from and the item id of its product (the
     * parent's, for a sub-product).
     */
    public static class CartItem {
        private final int type;
        private final OrderItem orderItem;
        private final Long gadgetId;
        private final long itemId;

        /**
         * @param type 1 for a product, 2 for a sub-product
         */
        public CartItem(int type, OrderItem orderItem, Long gadgetId, long itemId) {
            this.type = type;
            this.orderItem = orderItem;
            this.gadgetId = gadgetId;
            this.itemId = itemId;
        }

        public int getType() {
            return type;
        }

        public OrderItem getOrderItem() {
            return orderItem;
        }
    }

    public interface CartCallback {
        /**
         * Called after the row (and, for a product, its sub-product rows) left the list.
         */
        void onCartItemRemoved(CartItem cartItem);

        /**
         * Called after a product's quantity changed by one.
         */
        void onQuantityChanged(OrderItem orderItem);

        /**
         * Called when the totals must be worked out again.
         */
        void recalculate();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvQuantity;
        final TextView tvPrice;
        final View btnRemove;
        final View btnMinus;
        final View btnPlus;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvQuantity = (TextView) itemView.findViewById(R.id.tvQuantity);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            btnRemove = itemView.findViewById(R.id.btnRemove);
            btnMinus = itemView.findViewById(R.id.btnMinus);
            btnPlus = itemView.findViewById(R.id.btnPlus);
        }
    }
}
