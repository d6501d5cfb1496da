package android.support.transition;

public final class R {
    public static final class id {
        public static final int action_container = 2131296272;
        public static final int action_divider = 2131296274;
        public static final int action_image = 2131296275;
        public static final int action_text = 2131296281;
        public static final int actions = 2131296282;
        public static final int async = 2131296294;
        public static final int blocking = 2131296298;
        public static final int chronometer = 2131296316;
        public static final int forever = 2131296369;
        public static final int ghost_view = 2131296371;
        public static final int icon = 2131296376;
        public static final int icon_group = 2131296377;
        public static final int info = 2131296386;
        public static final int italic = 2131296406;
        public static final int line1 = 2131296412;
        public static final int line3 = 2131296413;
        public static final int normal = 2131296457;
        public static final int notification_background = 2131296458;
        public static final int notification_main_column = 2131296459;
        public static final int notification_main_column_container = 2131296460;
        public static final int parent_matrix = 2131296468;
        public static final int right_icon = 2131296480;
        public static final int right_side = 2131296481;
        public static final int save_image_matrix = 2131296483;
        public static final int save_non_transition_alpha = 2131296484;
        public static final int save_scale_type = 2131296485;
        public static final int tag_transition_group = 2131296525;
        public static final int text = 2131296526;
        public static final int text2 = 2131296527;
        public static final int time = 2131296534;
        public static final int title = 2131296535;
        public static final int transition_current_scene = 2131296542;
        public static final int transition_layout_save = 2131296543;
        public static final int transition_position = 2131296544;
        public static final int transition_scene_layoutid_cache = 2131296545;
        public static final int transition_transform = 2131296546;
    }
}
