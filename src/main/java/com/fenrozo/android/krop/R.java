package com.fenrozo.android.krop;

public final class R {

    public static final class attr {
        public static int krop_aspectX = 2130969183;
        public static int krop_aspectY = 2130969184;
        public static int krop_offset = 2130969185;
        public static int krop_overlay = 2130969186;
        public static int krop_overlayColor = 2130969187;
        public static int krop_shape = 2130969188;

        private attr() {}
    }

    public static final class id {
        public static int oval = 2131362182;
        public static int rect = 2131362203;

        private id() {}
    }

    public static final class styleable {
        public static int KropView_krop_aspectX = 0;
        public static int KropView_krop_aspectY = 1;
        public static int KropView_krop_offset = 2;
        public static int KropView_krop_overlay = 3;
        public static int KropView_krop_overlayColor = 4;
        public static int KropView_krop_shape = 5;

        public static int[] KropView = {
                2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188
        };

        private styleable() {}
    }

    private R() {}
}
