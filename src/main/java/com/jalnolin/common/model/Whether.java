/*
 * Holds a weather response as a list of results, each with a location and the current conditions,
 * and maps a condition code to an icon. Location name, condition text and temperature start as a
 * fixed default string, so any of them the data leaves out still shows that text. getWhetherImg
 * turns codes 0 to 38 into the icon with the same number and sends any other code to a shared
 * fallback icon.
 */
package com.jalnolin.common.model;

import com.jalnolin.application.R;

import java.util.List;

@SuppressWarnings("unused")
public class Whether {

    /**
     * Each element pairs one Location with one Now.
     */
    public List<Results> results;

    /**
     * Results, Location and Now are non-static inner classes, so every instance holds a reference
     * to an enclosing Whether, and building one directly needs an outer instance.
     */
    public class Results{
        public Location location;
        public Now now;
    }

    public class Location{
        public String id;
        /**
         * Keeps the default string unless the data supplies a name.
         */
        public String name = "未知";
    }

    public class Now {
        /**
         * text and temperature are both strings with the same default, so the temperature is shown
         * as given and never parsed.
         */
        public String text = "未知";
        public String temperature = "未知";
        /**
         * An int that defaults to 0, so a Now whose code was never set maps to the code 0 icon,
         * not the fallback.
         */
        public int code;

        /**
         * Returns a drawable resource id: code n from 0 to 38 selects ic_whether_n_1x, so code 12
         * gives ic_whether_12_1x.
         */
        public int getWhetherImg(){
            int img;
            switch (code){
                case 0:
                    img = R.drawable.ic_whether_0_1x;
                    break;
                case 1:
                    img =  R.drawable.ic_whether_1_1x;
                    break;
                case 2:
                    img =  R.drawable.ic_whether_2_1x;
                    break;
                case 3:
                    img =  R.drawable.ic_whether_3_1x;
                    break;
                case 4:
                    img =  R.drawable.ic_whether_4_1x;
                    break;
                case 5:
                    img =  R.drawable.ic_whether_5_1x;
                    break;
                case 6:
                    img =  R.drawable.ic_whether_6_1x;
                    break;
                case 7:
                    img =  R.drawable.ic_whether_7_1x;
                    break;
                case 8:
                    img =  R.drawable.ic_whether_8_1x;
                    break;
                case 9:
                    img =  R.drawable.ic_whether_9_1x;
                    break;
                case 10:
                    img =  R.drawable.ic_whether_10_1x;
                    break;
                case 11:
                    img =  R.drawable.ic_whether_11_1x;
                    break;
                case 12:
                    img =  R.drawable.ic_whether_12_1x;
                    break;
                case 13:
                    img =  R.drawable.ic_whether_13_1x;
                    break;
                case 14:
                    img =  R.drawable.ic_whether_14_1x;
                    break;
                case 15:
                    img =  R.drawable.ic_whether_15_1x;
                    break;
                case 16:
                    img =  R.drawable.ic_whether_16_1x;
                    break;
                case 17:
                    img =  R.drawable.ic_whether_17_1x;
                    break;
                case 18:
                    img =  R.drawable.ic_whether_18_1x;
                    break;
                case 19:
                    img =  R.drawable.ic_whether_19_1x;
                    break;
                case 20:
                    img =  R.drawable.ic_whether_20_1x;
                    break;
                case 21:
                    img =  R.drawable.ic_whether_21_1x;
                    break;
                case 22:
                    img =  R.drawable.ic_whether_22_1x;
                    break;
                case 23:
                    img =  R.drawable.ic_whether_23_1x;
                    break;
                case 24:
                    img =  R.drawable.ic_whether_24_1x;
                    break;
                case 25:
                    img =  R.drawable.ic_whether_25_1x;
                    break;
                case 26:
                    img =  R.drawable.ic_whether_26_1x;
                    break;
                case 27:
                    img =  R.drawable.ic_whether_27_1x;
                    break;
                case 28:
                    img =  R.drawable.ic_whether_28_1x;
                    break;
                case 29:
                    img =  R.drawable.ic_whether_29_1x;
                    break;
                case 30:
                    img =  R.drawable.ic_whether_30_1x;
                    break;
                case 31:
                    img =  R.drawable.ic_whether_31_1x;
                    break;
                case 32:
                    img =  R.drawable.ic_whether_32_1x;
                    break;
                case 33:
                    img =  R.drawable.ic_whether_33_1x;
                    break;
                case 34:
                    img =  R.drawable.ic_whether_34_1x;
                    break;
                case 35:
                    img =  R.drawable.ic_whether_35_1x;
                    break;
                case 36:
                    img =  R.drawable.ic_whether_36_1x;
                    break;
                case 37:
                    img =  R.drawable.ic_whether_37_1x;
                    break;
                case 38:
                    img =  R.drawable.ic_whether_38_1x;
                    break;
                // Negative codes and codes above 38 all land here on ic_whether_99_1x, so the
                // method always returns some icon.
                default:
                    img =  R.drawable.ic_whether_99_1x;
            }
            return img;
        }
    }
}
