// Stand-in for Material Components' R (stubs/): the ids of the views the library makes that app code looks up.
package com.google.android.material;

public final class R {
    public static final class id {
        public static final int design_bottom_sheet = 0x7e0b0001;
        public static final int snackbar_text = 0x7e0b0002;
        public static final int snackbar_action = 0x7e0b0003;
    }
}
