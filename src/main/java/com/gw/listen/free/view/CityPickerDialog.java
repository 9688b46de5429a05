/*
 * Builds a bottom dialog in code with three NumberPicker wheels filled from the PLACES table.
 * Static helpers split a table line into province, city and district names. Builder.create lays
 * out the views, fills the wheels in order and wires their change listeners so that each later
 * wheel follows the earlier ones. Confirm reads the shown names at the wheels' current indexes.
 * Cancel goes through the dialog's cancel path, so the listener's onCancel runs.
 */
package com.gw.listen.free.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Bottom sheet with province, city and district wheels; choosing a province or city refills the
 * wheels after it. Confirm hands {province, city, district} to the listener; cancel, back or a
 * tap outside calls onCancel. The setSelectloop* names pick the wheels' first values; a name the
 * list does not hold leaves that wheel at its first entry. The places are a small built-in list:
 * every province-level division with some of its cities and districts.
 */
public class CityPickerDialog extends Dialog {

    /**
     * Receives either the three chosen names, in the order province, city, district, or a cancel.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(String[] dates);

        void onCancel();
    }

    /** One province a line: "province|city:district,district;city:district,...". */
    private static final String[] PLACES = {
            "北京市|北京市:东城区,西城区,朝阳区,海淀区,丰台区,石景山区,通州区,昌平区,大兴区,顺义区",
            "天津市|天津市:和平区,河东区,河西区,南开区,河北区,红桥区,滨海新区",
            "上海市|上海市:黄浦区,徐汇区,长宁区,静安区,普陀区,虹口区,杨浦区,浦东新区,闵行区,宝山区",
            "重庆市|重庆市:渝中区,江北区,南岸区,沙坪坝区,九龙坡区,渝北区,巴南区,万州区",
            "河北省|石家庄市:长安区,桥西区,新华区,裕华区;唐山市:路南区,路北区,丰润区;保定市:竞秀区,莲池区,满城区",
            "山西省|太原市:小店区,迎泽区,杏花岭区,万柏林区;大同市:平城区,云冈区",
            "内蒙古自治区|呼和浩特市:新城区,回民区,玉泉区,赛罕区;包头市:昆都仑区,青山区,东河区",
            "辽宁省|沈阳市:和平区,沈河区,皇姑区,铁西区,浑南区;大连市:中山区,西岗区,沙河口区,甘井子区",
            "吉林省|长春市:南关区,宽城区,朝阳区,二道区,绿园区;吉林市:昌邑区,船营区,丰满区",
            "黑龙江省|哈尔滨市:道里区,南岗区,道外区,香坊区,松北区;齐齐哈尔市:龙沙区,建华区,铁锋区",
            "江苏省|南京市:玄武区,秦淮区,建邺区,鼓楼区,栖霞区,江宁区;苏州市:姑苏区,虎丘区,吴中区,相城区,吴江区;无锡市:梁溪区,滨湖区,新吴区",
            "浙江省|杭州市:上城区,拱墅区,西湖区,滨江区,萧山区,余杭区;宁波市:海曙区,江北区,鄞州区,北仑区;温州市:鹿城区,龙湾区,瓯海区",
            "安徽省|合肥市:瑶海区,庐阳区,蜀山区,包河区;芜湖市:镜湖区,弋江区,鸠江区",
            "福建省|福州市:鼓楼区,台江区,仓山区,晋安区;厦门市:思明区,湖里区,集美区,海沧区",
            "江西省|南昌市:东湖区,西湖区,青云谱区,青山湖区;九江市:浔阳区,濂溪区",
            "山东省|济南市:历下区,市中区,槐荫区,天桥区,历城区;青岛市:市南区,市北区,黄岛区,崂山区,李沧区",
            "河南省|郑州市:中原区,二七区,金水区,管城回族区,惠济区;洛阳市:老城区,西工区,涧西区,洛龙区",
            "湖北省|武汉市:江岸区,江汉区,硚口区,汉阳区,武昌区,洪山区;宜昌市:西陵区,伍家岗区,点军区",
            "湖南省|长沙市:芙蓉区,天心区,岳麓区,开福区,雨花区;株洲市:荷塘区,芦淞区,石峰区,天元区",
            "广东省|广州市:越秀区,海珠区,荔湾区,天河区,白云区,番禺区;深圳市:罗湖区,福田区,南山区,宝安区,龙岗区;珠海市:香洲区,斗门区,金湾区",
            "广西壮族自治区|南宁市:兴宁区,青秀区,江南区,西乡塘区;桂林市:秀峰区,叠彩区,象山区,七星区",
            "海南省|海口市:秀英区,龙华区,琼山区,美兰区;三亚市:海棠区,吉阳区,天涯区,崖州区",
            "四川省|成都市:锦江区,青羊区,金牛区,武侯区,成华区;绵阳市:涪城区,游仙区,安州区",
            "贵州省|贵阳市:南明区,云岩区,花溪区,乌当区,白云区;遵义市:红花岗区,汇川区,播州区",
            "云南省|昆明市:五华区,盘龙区,官渡区,西山区;曲靖市:麒麟区,沾益区,马龙区",
            "西藏自治区|拉萨市:城关区,堆龙德庆区,达孜区",
            "陕西省|西安市:新城区,碑林区,莲湖区,雁塔区,未央区;宝鸡市:渭滨区,金台区,陈仓区",
            "甘肃省|兰州市:城关区,七里河区,西固区,安宁区",
            "青海省|西宁市:城东区,城中区,城西区,城北区",
            "宁夏回族自治区|银川市:兴庆区,西夏区,金凤区",
            "新疆维吾尔自治区|乌鲁木齐市:天山区,沙依巴克区,新市区,水磨沟区",
            "台湾省|台北市:中正区,大同区,中山区,松山区",
            "香港特别行政区|香港:中西区,湾仔区,东区,南区,油尖旺区",
            "澳门特别行政区|澳门:花地玛堂区,圣安多尼堂区,大堂区",
    };

    private CityPickerDialog(Context context) {
        super(context);
    }

    /**
     * A province name is the text before the '|'.
     */
    private static String[] provinces() {
        String[] names = new String[PLACES.length];
        for (int i = 0; i < PLACES.length; i++) {
            names[i] = PLACES[i].substring(0, PLACES[i].indexOf('|'));
        }
        return names;
    }

    /**
     * The text after the '|' splits on ';' into one "city:district,..." entry for each city; with
     * "A|B:c,d;E:f" this gives {"B:c,d", "E:f"}.
     */
    private static String[] cityEntries(int province) {
        return PLACES[province].substring(PLACES[province].indexOf('|') + 1).split(";");
    }

    private static String[] cities(int province) {
        String[] entries = cityEntries(province);
        String[] names = new String[entries.length];
        for (int i = 0; i < entries.length; i++) {
            // A city name is the text before its ':'; in the example above, cities gives {"B",
            // "E"}.
            names[i] = entries[i].substring(0, entries[i].indexOf(':'));
        }
        return names;
    }

    private static String[] districts(int province, int city) {
        String entry = cityEntries(province)[city];
        // Districts are the text after the ':' split on ','; districts of the example's city 1 is
        // {"f"}.
        return entry.substring(entry.indexOf(':') + 1).split(",");
    }

    /**
     * Collects the listener and the starting names; create builds a new dialog from them on each
     * call.
     */
    public static class Builder {
        private final Context context;
        private OnDateSelectedListener listener;
        private String selectSheng;
        private String selectShi;
        private String selectQu;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectloopSheng(String sheng) {
            this.selectSheng = sheng;
            return this;
        }

        public Builder setSelectloopShi(String shi) {
            this.selectShi = shi;
            return this;
        }

        public Builder setSelectloopQu(String qu) {
            this.selectQu = qu;
            return this;
        }

        public CityPickerDialog create() {
            final CityPickerDialog dialog = new CityPickerDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // 16 dp of padding around the button bar.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFFFFFFFF);
            LinearLayout bar = new LinearLayout(context);
            bar.setPadding(pad, pad, pad, pad);
            TextView cancel = button("取消", 0xFF999999);
            TextView confirm = button("确定", 0xFFFF663C);
            bar.addView(cancel);
            // A zero-width view with weight 1 takes the free space and pushes confirm to the right
            // edge.
            bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
            bar.addView(confirm);
            root.addView(bar);

            LinearLayout wheels = new LinearLayout(context);
            wheels.setGravity(Gravity.CENTER);
            // The wheels are added left to right as province, city, district.
            final NumberPicker sheng = wheel(wheels);
            final NumberPicker shi = wheel(wheels);
            final NumberPicker qu = wheel(wheels);
            root.addView(wheels);

            // Order matters: the city list depends on the province wheel's value, and the district
            // list on both. A selectShi that is not in the chosen province's cities leaves the
            // city wheel at index 0.
            fill(sheng, provinces(), selectSheng);
            fill(shi, cities(sheng.getValue()), selectShi);
            fill(qu, districts(sheng.getValue(), shi.getValue()), selectQu);
            sheng.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // A new province resets the city wheel to its first city, so the districts are
                    // those of city 0.
                    fill(shi, cities(newVal), null);
                    fill(qu, districts(newVal, 0), null);
                }
            });
            shi.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // The districts follow the province wheel's current value together with the
                    // new city.
                    fill(qu, districts(sheng.getValue(), newVal), null);
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancel(), unlike dismiss(), runs the cancel listener below, so the listener
                    // hears onCancel.
                    dialog.cancel();
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The names come from the displayed values at each wheel's index, so they
                        // match what the user sees.
                        listener.onDateSelected(new String[]{sheng.getDisplayedValues()[sheng.getValue()],
                                shi.getDisplayedValues()[shi.getValue()], qu.getDisplayedValues()[qu.getValue()]});
                    }
                    // dismiss() does not run the cancel listener, so a confirm reaches the
                    // listener only through onDateSelected.
                    dialog.dismiss();
                }
            });
            // Runs for the cancel button, the back key and a tap outside the dialog.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    if (listener != null) listener.onCancel();
                }
            });
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent background removes the default dialog frame; bottom gravity with
                // full width makes it a sheet along the bottom edge.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        /** Shows values on the wheel, at selected when it is one of them, else at the first. */
        private static void fill(NumberPicker picker, String[] values, String selected) {
            // Clearing the old list first keeps it from being checked against the new range.
            // setDisplayedValues needs at least max − min + 1 entries, and the old list may be
            // shorter than the new one.
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            // Every table entry has at least one name, so the maximum is never below 0.
            picker.setMaxValue(values.length - 1);
            picker.setDisplayedValues(values);
            int index = 0;
            for (int i = 0; i < values.length; i++) {
                // A null or unknown selected name matches nothing and leaves index 0; when a name
                // appears twice, the last match wins.
                if (values[i].equals(selected)) index = i;
            }
            picker.setValue(index);
        }

        private TextView button(String text, int color) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextSize(16);
            view.setTextColor(color);
            return view;
        }

        private NumberPicker wheel(LinearLayout parent) {
            NumberPicker picker = new NumberPicker(context);
            // Keeps the wheel's inner text field from taking focus, so the wheel can be scrolled
            // but not typed into.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // The list stops at its first and last entries instead of wrapping around.
            picker.setWrapSelectorWheel(false);
            // Zero width with weight 1 gives the three wheels equal shares of the row.
            parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            return picker;
        }
    }
}
