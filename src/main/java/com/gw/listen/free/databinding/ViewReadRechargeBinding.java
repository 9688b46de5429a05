/*
 * Holds typed references to the views of the view_read_recharge layout, so callers reach each
 * child by field instead of repeating id lookups. An instance comes from inflate, which builds the
 * layout and passes its root to bind, or from calling bind directly on a root the caller already
 * has. bind checks the required child ids one after another in a fixed order. It either returns a
 * binding holding every child plus the root, or throws as soon as one id is absent. Every field is
 * final and set once in the private constructor, so a binding always points into the single view
 * tree it was built from.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gw.listen.free.R;

public final class ViewReadRechargeBinding implements ViewBinding {
    /**
     * The view that bind received, cast to RelativeLayout and returned by getRoot. The same object
     * is also stored in layoutChapterBuy, so both fields refer to the root.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field holds the child whose id is the R.id constant that bind pairs with it.
     * None can be null once construction succeeds, because bind returns only after every lookup
     * has found a view.
     */
    @NonNull
    public final TextView Rechargeamount;
    @NonNull
    public final TextView autounlock;
    @NonNull
    public final TextView autounlock1;
    @NonNull
    public final TextView balance;
    @NonNull
    public final TextView balance1;
    @NonNull
    public final TextView balancebonus1;
    @NonNull
    public final TextView balancecoins;
    @NonNull
    public final TextView balancecoins1;
    /**
     * balancelayout and balancelayout1 are separate views under separate ids, as are the other
     * names that differ only by a trailing 1. bind checks each of them on its own.
     */
    @NonNull
    public final LinearLayout balancelayout;
    @NonNull
    public final LinearLayout balancelayout1;
    @NonNull
    public final TextView bonus;
    /**
     * Typed as CheckBox, so callers can read and set its checked state without a cast. A view of
     * another type under this id makes the assignment in bind fail with ClassCastException.
     */
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final CheckBox checkBox1;
    @NonNull
    public final LinearLayout checkBoxLayout;
    @NonNull
    public final LinearLayout checkBoxLayout1;
    @NonNull
    public final TextView coins1;
    @NonNull
    public final TextView conins;
    @NonNull
    public final ImageView gorecharge;
    @NonNull
    public final LinearLayout layout1;
    /**
     * Typed as plain View, so without a cast only View methods such as visibility changes are
     * available.
     */
    @NonNull
    public final View layout1qmask;
    @NonNull
    public final LinearLayout layout2;
    /**
     * Not a separate child: bind fills this with the root view itself. Changes made through it act
     * on the whole layout, the same object getRoot returns.
     */
    @NonNull
    public final RelativeLayout layoutChapterBuy;
    @NonNull
    public final View layoutqmask;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView price1;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final LinearLayout priceLayout1;
    /**
     * recharge and vipRecharge are RecyclerViews. Nothing in this class sets a layout manager or
     * adapter on them; it only holds the references.
     */
    @NonNull
    public final RecyclerView recharge;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView unlockNow;
    /**
     * A RelativeLayout found by lookup among the root's descendants, so it is a different object
     * from the root and from layoutChapterBuy.
     */
    @NonNull
    public final RelativeLayout vipLayoutTitle;
    @NonNull
    public final RecyclerView vipRecharge;
    @NonNull
    public final TextView vipRechargeBtn;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found. The constructor itself only stores references and does no checks.
     */
    private ViewReadRechargeBinding(@NonNull RelativeLayout rootView, @NonNull TextView Rechargeamount,
                                    @NonNull TextView autounlock, @NonNull TextView autounlock1, @NonNull TextView balance,
                                    @NonNull TextView balance1, @NonNull TextView balancebonus1, @NonNull TextView balancecoins,
                                    @NonNull TextView balancecoins1, @NonNull LinearLayout balancelayout,
                                    @NonNull LinearLayout balancelayout1, @NonNull TextView bonus, @NonNull CheckBox checkBox,
                                    @NonNull CheckBox checkBox1, @NonNull LinearLayout checkBoxLayout, @NonNull LinearLayout checkBoxLayout1,
                                    @NonNull TextView coins1, @NonNull TextView conins, @NonNull ImageView gorecharge,
                                    @NonNull LinearLayout layout1, @NonNull View layout1qmask,
                                    @NonNull LinearLayout layout2, @NonNull RelativeLayout layoutChapterBuy,
                                    @NonNull View layoutqmask, @NonNull TextView price, @NonNull TextView price1,
                                    @NonNull LinearLayout priceLayout, @NonNull LinearLayout priceLayout1, @NonNull RecyclerView recharge,
                                    @NonNull TextView title, @NonNull TextView unlockNow, @NonNull RelativeLayout vipLayoutTitle,
                                    @NonNull RecyclerView vipRecharge, @NonNull TextView vipRechargeBtn) {
        this.rootView = rootView;
        this.Rechargeamount = Rechargeamount;
        this.autounlock = autounlock;
        this.autounlock1 = autounlock1;
        this.balance = balance;
        this.balance1 = balance1;
        this.balancebonus1 = balancebonus1;
        this.balancecoins = balancecoins;
        this.balancecoins1 = balancecoins1;
        this.balancelayout = balancelayout;
        this.balancelayout1 = balancelayout1;
        this.bonus = bonus;
        this.checkBox = checkBox;
        this.checkBox1 = checkBox1;
        this.checkBoxLayout = checkBoxLayout;
        this.checkBoxLayout1 = checkBoxLayout1;
        this.coins1 = coins1;
        this.conins = conins;
        this.gorecharge = gorecharge;
        this.layout1 = layout1;
        this.layout1qmask = layout1qmask;
        this.layout2 = layout2;
        this.layoutChapterBuy = layoutChapterBuy;
        this.layoutqmask = layoutqmask;
        this.price = price;
        this.price1 = price1;
        this.priceLayout = priceLayout;
        this.priceLayout1 = priceLayout1;
        this.recharge = recharge;
        this.title = title;
        this.unlockNow = unlockNow;
        this.vipLayoutTitle = vipLayoutTitle;
        this.vipRecharge = vipRecharge;
        this.vipRechargeBtn = vipRechargeBtn;
    }

    /**
     * Returns the outermost view of the layout. When inflate was called without attaching, this is
     * the view the caller must add to a container for the layout to appear.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attaching. The root gets no layout params from a container,
     * and the caller places getRoot() wherever it is needed.
     */
    @NonNull
    public static ViewReadRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because the attach step
     * calls parent.addView on it directly.
     */
    @NonNull
    public static ViewReadRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching, so the returned view is
        // the layout's root rather than the parent. Passing parent still lets LayoutInflater build
        // layout params suited to that container.
        View root = inflater.inflate(R.layout.view_read_recharge, parent, false);
        // The root is added as the last child of parent, and this happens before bind runs. If
        // bind then throws for a missing view, the root stays attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a RelativeLayout that contains every required id among its
     * descendants. ViewBindings.findChildViewById searches only inside rootView and skips rootView
     * itself. A root that is not a ViewGroup makes every lookup return null, so the first id is
     * reported.
     */
    @NonNull
    public static ViewReadRechargeBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when the chain stops it still holds the id that
        // failed; the error message below reports it.
        int id = R.id.Rechargeamount;
        // Each lookup sits inside the previous null check, so views are checked one at a time in
        // this order and the first absent id ends the search. Later ids are never checked, so a
        // layout missing several ids reports only the earliest one.
        TextView Rechargeamount = ViewBindings.findChildViewById(rootView, id);
        if (Rechargeamount != null) {
            id = R.id.autounlock;
            TextView autounlock = ViewBindings.findChildViewById(rootView, id);
            if (autounlock != null) {
                id = R.id.autounlock1;
                TextView autounlock1 = ViewBindings.findChildViewById(rootView, id);
                if (autounlock1 != null) {
                    id = R.id.balance;
                    TextView balance = ViewBindings.findChildViewById(rootView, id);
                    if (balance != null) {
                        id = R.id.balance1;
                        TextView balance1 = ViewBindings.findChildViewById(rootView, id);
                        if (balance1 != null) {
                            id = R.id.balancebonus1;
                            TextView balancebonus1 = ViewBindings.findChildViewById(rootView, id);
                            if (balancebonus1 != null) {
                                id = R.id.balancecoins;
                                TextView balancecoins = ViewBindings.findChildViewById(rootView, id);
                                if (balancecoins != null) {
                                    id = R.id.balancecoins1;
                                    TextView balancecoins1 = ViewBindings.findChildViewById(rootView, id);
                                    if (balancecoins1 != null) {
                                        id = R.id.balancelayout;
                                        LinearLayout balancelayout = ViewBindings.findChildViewById(rootView, id);
                                        if (balancelayout != null) {
                                            id = R.id.balancelayout1;
                                            LinearLayout balancelayout1 = ViewBindings.findChildViewById(rootView, id);
                                            if (balancelayout1 != null) {
                                                id = R.id.bonus;
                                                TextView bonus = ViewBindings.findChildViewById(rootView, id);
                                                if (bonus != null) {
                                                    id = R.id.checkBox;
                                                    CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
                                                    if (checkBox != null) {
                                                        id = R.id.checkBox1;
                                                        CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
                                                        if (checkBox1 != null) {
                                                            id = R.id.checkBoxLayout;
                                                            LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (checkBoxLayout != null) {
                                                                id = R.id.checkBoxLayout1;
                                                                LinearLayout checkBoxLayout1 = ViewBindings.findChildViewById(rootView, id);
                                                                if (checkBoxLayout1 != null) {
                                                                    id = R.id.coins1;
                                                                    TextView coins1 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (coins1 != null) {
                                                                        id = R.id.conins;
                                                                        TextView conins = ViewBindings.findChildViewById(rootView, id);
                                                                        if (conins != null) {
                                                                            id = R.id.gorecharge;
                                                                            ImageView gorecharge = ViewBindings.findChildViewById(rootView, id);
                                                                            if (gorecharge != null) {
                                                                                id = R.id.layout1;
                                                                                LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (layout1 != null) {
                                                                                    id = R.id.layout1qmask;
                                                                                    View layout1qmask = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (layout1qmask != null) {
                                                                                        id = R.id.layout2;
                                                                                        LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (layout2 != null) {
                                                                                            // The root is reused here instead of a lookup. This
                                                                                            // cast comes before the layoutqmask lookup, so once
                                                                                            // the earlier lookups succeed, a root that is not a
                                                                                            // RelativeLayout fails here with ClassCastException
                                                                                            // and never reaches the missing-view message.
                                                                                            RelativeLayout layoutChapterBuy = (RelativeLayout) rootView;
                                                                                            id = R.id.layoutqmask;
                                                                                            View layoutqmask = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (layoutqmask != null) {
                                                                                                id = R.id.price;
                                                                                                TextView price = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (price != null) {
                                                                                                    id = R.id.price1;
                                                                                                    TextView price1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (price1 != null) {
                                                                                                        id = R.id.priceLayout;
                                                                                                        LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (priceLayout != null) {
                                                                                                            id = R.id.priceLayout1;
                                                                                                            LinearLayout priceLayout1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (priceLayout1 != null) {
                                                                                                                id = R.id.recharge;
                                                                                                                RecyclerView recharge = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (recharge != null) {
                                                                                                                    id = R.id.title;
                                                                                                                    TextView title = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (title != null) {
                                                                                                                        id = R.id.unlockNow;
                                                                                                                        TextView unlockNow = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (unlockNow != null) {
                                                                                                                            id = R.id.vipLayoutTitle;
                                                                                                                            RelativeLayout vipLayoutTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (vipLayoutTitle != null) {
                                                                                                                                id = R.id.vipRecharge;
                                                                                                                                RecyclerView vipRecharge = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (vipRecharge != null) {
                                                                                                                                    id = R.id.vipRechargeBtn;
                                                                                                                                    TextView vipRechargeBtn = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (vipRechargeBtn != null) {
                                                                                                                                        // Reached only when every lookup returned a view.
                                                                                                                                        // The root is cast again for the rootView parameter.
                                                                                                                                        // Arguments must follow the constructor's parameter
                                                                                                                                        // order: many of them share a type, so a swapped
                                                                                                                                        // pair would still compile.
                                                                                                                                        return new ViewReadRechargeBinding((RelativeLayout) rootView,
                                                                                                                                                Rechargeamount, autounlock, autounlock1, balance, balance1,
                                                                                                                                                balancebonus1, balancecoins, balancecoins1, balancelayout,
                                                                                                                                                balancelayout1, bonus, checkBox, checkBox1, checkBoxLayout,
                                                                                                                                                checkBoxLayout1, coins1, conins, gorecharge, layout1, layout1qmask,
                                                                                                                                                layout2, layoutChapterBuy, layoutqmask, price, price1, priceLayout,
                                                                                                                                                priceLayout1, recharge, title, unlockNow, vipLayoutTitle, vipRecharge,
                                                                                                                                                vipRechargeBtn);
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if the layout lacks bonus, the first ten lookups succeed and id holds
        // R.id.bonus. The null check then fails, control falls out of every enclosing brace to
        // here, and getResourceName turns the int into a readable name of the form
        // package:id/bonus.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly filled
        // binding. The message carries the resource name rather than the raw int.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
