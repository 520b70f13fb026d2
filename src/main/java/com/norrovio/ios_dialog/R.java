package com.norrovio.ios_dialog;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int shape_dialog_ios = 2131099868;
    }

    public static final class id {
        private id() {}

        public static final int et_input = 2131165345;
        public static final int lLayout_bg = 2131165460;
        public static final int tv_cancel = 2131165687;
        public static final int tv_confirm = 2131165689;
        public static final int tv_message = 2131165696;
        public static final int tv_title = 2131165710;
        public static final int view_divider = 2131165725;
    }

    public static final class layout {
        private layout() {}

        public static final int dialog_input = 2131361852;
        public static final int dialog_ios = 2131361853;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131558431;
    }

    public static final class style {
        private style() {}

        public static final int iOSDialog = 2131624319;
    }
}
