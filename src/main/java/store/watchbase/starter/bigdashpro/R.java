package store.watchbase.starter.bigdashpro;

public final class R {

    public static final class color {
        public static final int black = 2131099681;
        public static final int purple_200 = 2131100242;
        public static final int purple_500 = 2131100243;
        public static final int purple_700 = 2131100244;
        public static final int teal_200 = 2131100258;
        public static final int teal_700 = 2131100259;
        public static final int white = 2131100265;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg = 2131230808;
        public static final int chasovnik = 2131230817;
        public static final int ic_bluetooth = 2131230846;
        public static final int ic_chasovnik = 2131230847;
        public static final int ic_launcher_background = 2131230850;
        public static final int ic_launcher_foreground = 2131230851;
        public static final int nadpis_dolu = 2131230887;
        public static final int strelka = 2131230902;

        private drawable() {
        }
    }

    public static final class font {
        public static final int samsungsharpsans_bold = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static final int chasovnikut = 2131427443;
        public static final int header = 2131427547;
        public static final int info = 2131427564;
        public static final int install = 2131427566;
        public static final int watch_title = 2131427819;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131623964;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher_round = 2131689472;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820572;
        public static final int bluetooth_step = 2131820574;
        public static final int follow_hint = 2131820608;
        public static final int hello_mesage = 2131820609;
        public static final int install_button_title = 2131820612;
        public static final int intent_url = 2131820613;
        public static final int no_watch_connected = 2131820687;
        public static final int open_success = 2131820688;
        public static final int step_3 = 2131820696;
        public static final int step_watch = 2131820697;
        public static final int unable_to_open = 2131820698;
        public static final int watch_face_title = 2131820699;
        public static final int watch_package = 2131820700;
        public static final int wearable_api_not_available = 2131820701;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_WatchBaseStarter = 2131886686;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;

        private xml() {
        }
    }

    private R() {
    }
}
