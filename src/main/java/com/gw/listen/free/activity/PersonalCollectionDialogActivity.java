/*
 * Runs a three-step profile questionnaire inside a centred dialog: sex, then age band, then one or
 * more story types. daonale holds the step; each go_hp click plays the slide-out animation on the
 * current panel and, when it ends, hides that panel and shows the next. Tap listeners on the sex
 * rows and the two grids update the shared fields sex, age_String and jsonStr, which are read only
 * on the final click, when they go to the presenter and the activity closes. The animation object
 * is built in onLoadData2Remote, and the go_hp handler uses it, so that method has to have run
 * before the first click.
 */
package com.gw.listen.free.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.adapter.AgeSelectAdapter;
import com.gw.listen.free.adapter.XqSelectAdapter;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.bean.FileListEntity;
import com.gw.listen.free.presenter.mine.PersonalConllectionConstact;
import com.gw.listen.free.presenter.mine.PersonalConllectionPresenter;
import com.gw.listen.free.utils.clicklistener.ItemClickListener;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PersonalCollectionDialogActivity extends BaseActivity<PersonalConllectionPresenter>
        implements PersonalConllectionConstact.View, View.OnClickListener {

    private LinearLayout lin1, lin2, lin3;//三个选择
    private ImageView view1;//下划线
    private View view2, view3;//下划线
    private TextView go_hp, text_keduoxuan, text_titile;
    /**
     * Labels for the interest grid; index 0 starts selected, matching the seed added to selectList
     * in onInitView.
     */
    private String[] type = {"玄幻", "都市", "穿越", "悬疑", "盗墓", "冥婚", "古言", "阴阳五行", "风水相术"};
    /**
     * Parallel to age2: the label at index i is shown and age2[i] is sent, so both arrays must
     * keep the same length and order.
     */
    private String[] age1 = {"60后", "70后", "80后", "90后", "00后", "其他"};
    /**
     * The last band maps to an empty string, so choosing it sends no date.
     */
    private String[] age2 = {"1960.01.01", "1970.01.01", "1980.01.01", "1990.01.01", "2000.01.01", ""};
    private List<FileListEntity> list = new ArrayList<>();
    /**
     * Step counter: 0 is the sex panel, 1 the age panel, and 2 or more the interests panel, where
     * the next click submits.
     */
    private int daonale = 0;
    private Dialog dialog1;
    /**
     * Defaults match the first choice on each panel, so the user can skip a step without tapping.
     */
    private String sex = "男";
    private String age_String = "1960.01.01";

    private LinearLayout lin_boy, lin_girl;
    private ImageView img_boy, img_girl;
    private TextView tv_boy, tv_gril;
    private Animation animation;
    /**
     * Comma-joined selected type names; an empty value blocks submission.
     */
    private String jsonStr="";

    public static void start(Activity context) {
        Intent mainActivityIntent = new Intent(context, PersonalCollectionDialogActivity.class);
        mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainActivityIntent);
    }

    @Override
    protected void onInitView() {
        bindView(R.id.img_cancle).setOnClickListener(this);
        text_titile = (TextView) bindView(R.id.text_titile);
        lin1 = (LinearLayout) bindView(R.id.lin1);
        lin2 = (LinearLayout) bindView(R.id.lin2);
        lin3 = (LinearLayout) bindView(R.id.lin3);
        view1 = (ImageView) bindView(R.id.view1);
        view2 = bindView(R.id.view2);
        view3 = bindView(R.id.view3);

        lin_boy = (LinearLayout) bindView(R.id.lin_boy);
        lin_girl = (LinearLayout) bindView(R.id.lin_boy);

        img_boy = (ImageView) bindView(R.id.img_boy);
        img_girl = (ImageView) bindView(R.id.img_girl);
        tv_boy = (TextView) bindView(R.id.tv_boy);
        tv_boy = (TextView) bindView(R.id.tv_boy);
        tv_gril = (TextView) bindView(R.id.tv_gril);
        go_hp = (TextView) bindView(R.id.go_hp);
        text_keduoxuan = (TextView) bindView(R.id.text_keduoxuan);

        go_hp.setOnClickListener(this);
        bindView(R.id.lin_boy).setOnClickListener(this);
        bindView(R.id.lin_girl).setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        final AgeSelectAdapter ageSelectAdapter = new AgeSelectAdapter(this);
        ageSelectAdapter.setData(age1);
        recyclerView.setAdapter(ageSelectAdapter);
        ageSelectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position indexes age2 directly, e.g. position 2 stores "1980.01.01".
                ageSelectAdapter.changeState(position);
                age_String = age2[position].toString();
            }
        });

        RecyclerView recyclerView1 = (RecyclerView) findViewById(R.id.recyclerView_xq);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        gridLayoutManager1.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView1.setLayoutManager(gridLayoutManager1);
        // One entity per type label, with only the first marked selected.
        for (int i = 0; i < type.length; i++) {
            FileListEntity fileListEntity = new FileListEntity();
            fileListEntity.setName(type[i]);
            if (i == 0) {
                fileListEntity.setSlect(true);
            } else {
                fileListEntity.setSlect(false);
            }
            list.add(fileListEntity);
        }
        final XqSelectAdapter xqSelectAdapter = new XqSelectAdapter(this);
        xqSelectAdapter.setData(list);
        recyclerView1.setAdapter(xqSelectAdapter);
        // Seeds the selection list to agree with the preselected first item, so jsonStr starts as
        // that single name.
        selectList.add("玄幻");
        jsonStr=listToString(selectList);
        xqSelectAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, boolean shouldSelect) {
                // The adapter decides the new state and passes it in; notifyDataSetChanged redraws
                // the grid with it.
                list.get(position).setSlect(shouldSelect);
                xqSelectAdapter.notifyDataSetChanged();
                // Names are unique in type, so remove drops the one matching entry; list order
                // follows tap order, not grid order.
                if (list.get(position).isSlect()) {
                    selectList.add(list.get(position).getName());
                }else{
                    selectList.remove(list.get(position).getName());
                }
                // E.g. with the first item kept and the third tapped, jsonStr becomes "玄幻,穿越".
                jsonStr=listToString(selectList);
            }
        });
    }

    /**
     * Holds the chosen type names in the order they were selected.
     */
    List<String> selectList=new ArrayList<>();
    /**
     * Joins items with commas and no surrounding spaces: ["a","b","c"] gives "a,b,c", an empty
     * list gives "" and null gives null. flag skips the separator before the first item only.
     */
    public String listToString(List<String> stringList){
        if (stringList==null) {
            return null;
        }
        StringBuilder result=new StringBuilder();
        boolean flag=false;
        for (String string : stringList) {
            if (flag) {
                result.append(",");
            }else {
                flag=true;
            }
            result.append(string);
        }
        return result.toString();
    }

    @Override
    protected PersonalConllectionPresenter onInitLogicImpl() {
        return new PersonalConllectionPresenter();
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_personal_collection_dialog;
    }
    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected void onLoadData2Remote() {
        // Must run before any go_hp click, since onClick starts and listens on this animation.
        animation();
        //弹窗
        dialog1 = new Dialog(this, R.style.AnimShareDialog2);
        dialog1.show();
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(false);
        Window dialogWindow1 = dialog1.getWindow();
        dialogWindow1.setGravity(Gravity.CENTER);
        // Width from the x300 dimension, height wrapping content; NOT_TOUCH_MODAL passes touches
        // outside the dialog's bounds to the window behind it.
        dialogWindow1.setLayout((int) getResources().getDimension(R.dimen.x300), LinearLayout.LayoutParams.WRAP_CONTENT);
        dialogWindow1.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    private void animation() {
        // Loaded once and reused for both panel transitions; each step replaces its listener.
        animation = AnimationUtils.loadAnimation(this, R.anim.push_left_out);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_hp:
                // Step counter advances at click time, before the animation ends.
                if (daonale == 0) {
                    daonale = 1;
                    lin1.startAnimation(animation);
                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.GONE);
                    text_titile.setText("选择年龄");
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Panels switch only after the slide finishes, so the outgoing panel
                            // stays visible while it moves.
                            lin1.setVisibility(View.GONE);
                            lin2.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                } else if (daonale == 1) {
                    daonale = 2;
                    lin2.startAnimation(animation);
                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    view3.setVisibility(View.VISIBLE);
                    text_titile.setText("感兴趣的类型");
                    // The interests step shows the multi-select hint and relabels the button to
                    // mark it as the final step.
                    text_keduoxuan.setVisibility(View.VISIBLE);
                    go_hp.setText("完成");
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            lin1.setVisibility(View.GONE);
                            lin2.setVisibility(View.GONE);
                            lin3.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                } else {
                    // Empty when every type has been deselected; the click then does nothing and
                    // the user stays on this step.
                    if (TextUtils.isEmpty(jsonStr)) {
                        return;
                    }
                    // Sex and age date go in one call, the joined types in a second; both are sent
                    // before the dialog closes.
                    mPresenter.addData(sex,age_String);
                    mPresenter.addListData(jsonStr);
                    dialog1.dismiss();
                    finish();
                }


                break;
            // Closing here discards all choices without calling the presenter.
            case R.id.img_cancle:
                dialog1.dismiss();
                finish();
                break;

            case R.id.lin_boy:
                // Only the drawables and text colours change to show the choice; sex holds the
                // value that is submitted.
                img_boy.setBackground(getDrawable(R.drawable.img_boy_select));
                tv_boy.setTextColor(getResources().getColor(R.color.color_333));
                img_girl.setBackground(getDrawable(R.drawable.img_girl_unselect));
                tv_gril.setTextColor(getResources().getColor(R.color.color_999));
                sex = "男";


                break;
            case R.id.lin_girl:
                img_boy.setBackground(getDrawable(R.drawable.img_boy_unselect));
                tv_boy.setTextColor(getResources().getColor(R.color.color_999));
                img_girl.setBackground(getDrawable(R.drawable.img_girl_select));
                tv_gril.setTextColor(getResources().getColor(R.color.color_333));
                sex = "女";

                break;
            default:
                break;
        }
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
    }
}
