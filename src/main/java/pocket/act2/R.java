package pocket.act2;

public final class R {
    private R() {}

    public static final class attr {
        public static final int zxing_framing_rect_height=0x7f010000;
        public static final int zxing_framing_rect_width=0x7f010001;
        public static final int zxing_possible_result_points=0x7f010002;
        public static final int zxing_preview_scaling_strategy=0x7f010003;
        public static final int zxing_result_view=0x7f010004;
        public static final int zxing_scanner_layout=0x7f010005;
        public static final int zxing_use_texture_view=0x7f010006;
        public static final int zxing_viewfinder_laser=0x7f010007;
        public static final int zxing_viewfinder_mask=0x7f010008;

        private attr() {}
    }
    public static final class color {
        public static final int Aqua=0x7f020000;
        public static final int Black=0x7f020001;
        public static final int Blue=0x7f020002;
        public static final int Fuchsia=0x7f020003;
        public static final int Gold=0x7f020004;
        public static final int Goldenrod=0x7f020005;
        public static final int Gray=0x7f020006;
        public static final int Green=0x7f020007;
        public static final int GreenTheme=0x7f020008;
        public static final int GroupDivider=0x7f020009;
        public static final int Lime=0x7f02000a;
        public static final int Maroon=0x7f02000b;
        public static final int MenuColor=0x7f02000c;
        public static final int MenuColorLite=0x7f02000d;
        public static final int Navy=0x7f02000e;
        public static final int NearBlack=0x7f02000f;
        public static final int NearGray=0x7f020010;
        public static final int Olive=0x7f020011;
        public static final int Purple=0x7f020012;
        public static final int Red=0x7f020013;
        public static final int Silver=0x7f020014;
        public static final int Teal=0x7f020015;
        public static final int TitleBarBg=0x7f020016;
        public static final int White=0x7f020017;
        public static final int Yellow=0x7f020018;
        public static final int zxing_custom_possible_result_points=0x7f020019;
        public static final int zxing_custom_result_view=0x7f02001a;
        public static final int zxing_custom_viewfinder_laser=0x7f02001b;
        public static final int zxing_custom_viewfinder_mask=0x7f02001c;
        public static final int zxing_possible_result_points=0x7f02001d;
        public static final int zxing_result_view=0x7f02001e;
        public static final int zxing_status_text=0x7f02001f;
        public static final int zxing_transparent=0x7f020020;
        public static final int zxing_viewfinder_laser=0x7f020021;
        public static final int zxing_viewfinder_mask=0x7f020022;

        private color() {}
    }
    public static final class drawable {
        public static final int arrow_left=0x7f030000;
        public static final int arrow_right=0x7f030001;
        public static final int border=0x7f030002;
        public static final int button_shape1=0x7f030003;
        public static final int button_shape2=0x7f030004;
        public static final int button_shapetitle=0x7f030005;
        public static final int calendar_cel_selectl=0x7f030006;
        public static final int calendar_cell=0x7f030007;
        public static final int calendar_icon=0x7f030008;
        public static final int calendar_top=0x7f030009;
        public static final int calendar_top2=0x7f03000a;
        public static final int customborder=0x7f03000b;
        public static final int delete_icon1=0x7f03000c;
        public static final int dot=0x7f03000d;
        public static final int fingerprint=0x7f03000e;
        public static final int icon=0x7f03000f;
        public static final int icon2=0x7f030010;
        public static final int icon_about=0x7f030011;
        public static final int icon_backup=0x7f030012;
        public static final int icon_delete=0x7f030013;
        public static final int icon_manual=0x7f030014;
        public static final int icon_new=0x7f030015;
        public static final int icon_password=0x7f030016;
        public static final int icon_restore=0x7f030017;
        public static final int icon_save=0x7f030018;
        public static final int icon_settings=0x7f030019;
        public static final int iconbak=0x7f03001a;
        public static final int list_item_background=0x7f03001b;
        public static final int menubtn_style=0x7f03001c;
        public static final int mn33=0x7f03001d;
        public static final int mn51=0x7f03001e;
        public static final int mn512=0x7f03001f;
        public static final int mn513=0x7f030020;
        public static final int mn514=0x7f030021;
        public static final int mn51_=0x7f030022;
        public static final int mn52=0x7f030023;
        public static final int mn52_=0x7f030024;
        public static final int new_trans_icon=0x7f030025;
        public static final int save_icon1=0x7f030026;
        public static final int singlebtn_style1=0x7f030027;
        public static final int singlebtn_style2=0x7f030028;
        public static final int submenu_button_bg=0x7f030029;
        public static final int submenu_button_bg_press=0x7f03002a;
        public static final int submenu_title_bg=0x7f03002b;

        private drawable() {}
    }
    public static final class id {
        public static final int AbsoluteLayout01=0x7f040000;
        public static final int ActName=0x7f040001;
        public static final int ActNo=0x7f040002;
        public static final int Amount=0x7f040003;
        public static final int AmountBal=0x7f040004;
        public static final int BalText=0x7f040005;
        public static final int BtnAbout=0x7f040006;
        public static final int BtnActBalance=0x7f040007;
        public static final int BtnActCurr=0x7f040008;
        public static final int BtnActDetail=0x7f040009;
        public static final int BtnActNameLb=0x7f04000a;
        public static final int BtnActStructure=0x7f04000b;
        public static final int BtnAyu=0x7f04000c;
        public static final int BtnBaht=0x7f04000d;
        public static final int BtnCancelFreq=0x7f04000e;
        public static final int BtnCat1Edit=0x7f04000f;
        public static final int BtnCat1Lb=0x7f040010;
        public static final int BtnCat2Edit=0x7f040011;
        public static final int BtnCat2Lb=0x7f040012;
        public static final int BtnConfig=0x7f040013;
        public static final int BtnCurrent=0x7f040014;
        public static final int BtnDateLb=0x7f040015;
        public static final int BtnDelTrans=0x7f040016;
        public static final int BtnDetail1Lb=0x7f040017;
        public static final int BtnDetail2Lb=0x7f040018;
        public static final int BtnDetail3Lb=0x7f040019;
        public static final int BtnDetail4Lb=0x7f04001a;
        public static final int BtnDetail5Lb=0x7f04001b;
        public static final int BtnDetailLb=0x7f04001c;
        public static final int BtnDiff=0x7f04001d;
        public static final int BtnFingerPrint=0x7f04001e;
        public static final int BtnIdNoLb=0x7f04001f;
        public static final int BtnKtaxa=0x7f040020;
        public static final int BtnMemoLb=0x7f040021;
        public static final int BtnMenuOption=0x7f040022;
        public static final int BtnMonth=0x7f040023;
        public static final int BtnMonthLb=0x7f040024;
        public static final int BtnMonthLb2=0x7f040025;
        public static final int BtnNew=0x7f040026;
        public static final int BtnNewTrans=0x7f040027;
        public static final int BtnPersonal=0x7f040028;
        public static final int BtnProfit=0x7f040029;
        public static final int BtnReadQR=0x7f04002a;
        public static final int BtnSave=0x7f04002b;
        public static final int BtnSaveFreq=0x7f04002c;
        public static final int BtnSearch=0x7f04002d;
        public static final int BtnSearchLb=0x7f04002e;
        public static final int BtnSecret1Lb=0x7f04002f;
        public static final int BtnSecret2Lb=0x7f040030;
        public static final int BtnSecret3Lb=0x7f040031;
        public static final int BtnSecret4Lb=0x7f040032;
        public static final int BtnSecret5Lb=0x7f040033;
        public static final int BtnShowPassLb=0x7f040034;
        public static final int BtnSpanLb=0x7f040035;
        public static final int BtnTitle=0x7f040036;
        public static final int BtnTitle2Lb=0x7f040037;
        public static final int BtnTitleLb=0x7f040038;
        public static final int BtnTitleLb2=0x7f040039;
        public static final int BtnTopicLb=0x7f04003a;
        public static final int BtnTotalCr=0x7f04003b;
        public static final int BtnTotalDr=0x7f04003c;
        public static final int BtnTransNoLb=0x7f04003d;
        public static final int BtnTypeLb=0x7f04003e;
        public static final int BtnYear=0x7f04003f;
        public static final int Date=0x7f040040;
        public static final int DetailDescr=0x7f040041;
        public static final int IdMain=0x7f040042;
        public static final int IdMainText=0x7f040043;
        public static final int ImageView01=0x7f040044;
        public static final int LinearLayout01=0x7f040045;
        public static final int LinearLayoutBtn=0x7f040046;
        public static final int LinearLayoutm=0x7f040047;
        public static final int Oper=0x7f040048;
        public static final int Oper2=0x7f040049;
        public static final int RLayoutMainmenu=0x7f04004a;
        public static final int ScrollView01=0x7f04004b;
        public static final int ScrollViewMain=0x7f04004c;
        public static final int TableLayout0AValue=0x7f04004d;
        public static final int TableLayoutSub=0x7f04004e;
        public static final int TableRow0A=0x7f04004f;
        public static final int TableRow1=0x7f040050;
        public static final int TableRow11=0x7f040051;
        public static final int TableRow2=0x7f040052;
        public static final int TableRow3=0x7f040053;
        public static final int TableRowTitle=0x7f040054;
        public static final int TitleText=0x7f040055;
        public static final int TrMemoTrans=0x7f040056;
        public static final int TrowButton=0x7f040057;
        public static final int bottomBar=0x7f040058;
        public static final int btnAbout=0x7f040059;
        public static final int btnActGroupLb=0x7f04005a;
        public static final int btnActGroupNoLb=0x7f04005b;
        public static final int btnActNameLb=0x7f04005c;
        public static final int btnActNo=0x7f04005d;
        public static final int btnActNoLb=0x7f04005e;
        public static final int btnAmountLb=0x7f04005f;
        public static final int btnAmountLb2=0x7f040060;
        public static final int btnBackup=0x7f040061;
        public static final int btnBal=0x7f040062;
        public static final int btnBalanceSheet=0x7f040063;
        public static final int btnCalBeginBal=0x7f040064;
        public static final int btnCancel=0x7f040065;
        public static final int btnCurrent=0x7f040066;
        public static final int btnDateFormatLb=0x7f040067;
        public static final int btnDateTo=0x7f040068;
        public static final int btnDel=0x7f040069;
        public static final int btnEdit=0x7f04006a;
        public static final int btnEditPassword=0x7f04006b;
        public static final int btnFingerLb=0x7f04006c;
        public static final int btnFontLb=0x7f04006d;
        public static final int btnInfo=0x7f04006e;
        public static final int btnLogin=0x7f04006f;
        public static final int btnLottery=0x7f040070;
        public static final int btnLottoLb=0x7f040071;
        public static final int btnManual=0x7f040072;
        public static final int btnNew=0x7f040073;
        public static final int btnNumberLb=0x7f040074;
        public static final int btnOk=0x7f040075;
        public static final int btnOperLb=0x7f040076;
        public static final int btnPeriodLb=0x7f040077;
        public static final int btnPriceLb=0x7f040078;
        public static final int btnPrizeDateLb=0x7f040079;
        public static final int btnProfitLoss=0x7f04007a;
        public static final int btnRestore=0x7f04007b;
        public static final int btnSave=0x7f04007c;
        public static final int btnSetNoLb=0x7f04007d;
        public static final int btnTitle=0x7f04007e;
        public static final int btnYearLb=0x7f04007f;
        public static final int centerCrop=0x7f040080;
        public static final int chbAmountSearch=0x7f040081;
        public static final int chbAutoSave=0x7f040082;
        public static final int chbCloseAct=0x7f040083;
        public static final int chbConfirmNewPass=0x7f040084;
        public static final int chbDateSearch=0x7f040085;
        public static final int chbDetailSearch=0x7f040086;
        public static final int chbEditMemo=0x7f040087;
        public static final int chbFixPrice=0x7f040088;
        public static final int chbIdSearch=0x7f040089;
        public static final int chbShowAll=0x7f04008a;
        public static final int chbShowPwd=0x7f04008b;
        public static final int customLabel=0x7f04008c;
        public static final int date=0x7f04008d;
        public static final int dateLb=0x7f04008e;
        public static final int date_icon=0x7f04008f;
        public static final int detail=0x7f040090;
        public static final int fitCenter=0x7f040091;
        public static final int fitXY=0x7f040092;
        public static final int gestures=0x7f040093;
        public static final int gridview=0x7f040094;
        public static final int header=0x7f040095;
        public static final int idmain=0x7f040096;
        public static final int image=0x7f040097;
        public static final int layoutSave=0x7f040098;
        public static final int lbGroup=0x7f040099;
        public static final int lbInsurer=0x7f04009a;
        public static final int lottoNo=0x7f04009b;
        public static final int ltab1=0x7f04009c;
        public static final int mainLyt=0x7f04009d;
        public static final int menubar_submenu=0x7f04009e;
        public static final int myTitle=0x7f04009f;
        public static final int myTitleLayout=0x7f0400a0;
        public static final int next=0x7f0400a1;
        public static final int operation=0x7f0400a2;
        public static final int previous=0x7f0400a3;
        public static final int radioOper=0x7f0400a4;
        public static final int radioSearch=0x7f0400a5;
        public static final int radioType=0x7f0400a6;
        public static final int rdb2e=0x7f0400a7;
        public static final int rdb3b=0x7f0400a8;
        public static final int rdb3e=0x7f0400a9;
        public static final int rdbCr=0x7f0400aa;
        public static final int rdbDr=0x7f0400ab;
        public static final int rdbIn=0x7f0400ac;
        public static final int rdbOut=0x7f0400ad;
        public static final int rdbType1=0x7f0400ae;
        public static final int rdbType2=0x7f0400af;
        public static final int rdbType3=0x7f0400b0;
        public static final int rdbType4=0x7f0400b1;
        public static final int rdbType5=0x7f0400b2;
        public static final int rlMonth=0x7f0400b3;
        public static final int rlYear=0x7f0400b4;
        public static final int searchBar=0x7f0400b5;
        public static final int shape_submenu_title=0x7f0400b6;
        public static final int showAllBar=0x7f0400b7;
        public static final int spActGroup=0x7f0400b8;
        public static final int spActName=0x7f0400b9;
        public static final int spActNo=0x7f0400ba;
        public static final int spCat1=0x7f0400bb;
        public static final int spCat2=0x7f0400bc;
        public static final int spDate=0x7f0400bd;
        public static final int spDateFormat=0x7f0400be;
        public static final int spFinger=0x7f0400bf;
        public static final int spFont=0x7f0400c0;
        public static final int spFreqWord=0x7f0400c1;
        public static final int spGroup=0x7f0400c2;
        public static final int spLotto=0x7f0400c3;
        public static final int spMemoItem=0x7f0400c4;
        public static final int spMonth=0x7f0400c5;
        public static final int spMonth2=0x7f0400c6;
        public static final int spType=0x7f0400c7;
        public static final int spYear=0x7f0400c8;
        public static final int srListView=0x7f0400c9;
        public static final int submenu=0x7f0400ca;
        public static final int tab0=0x7f0400cb;
        public static final int tab1=0x7f0400cc;
        public static final int tab2=0x7f0400cd;
        public static final int tabs=0x7f0400ce;
        public static final int tbLayoutBtn=0x7f0400cf;
        public static final int tbRowBtn=0x7f0400d0;
        public static final int text=0x7f0400d1;
        public static final int text1=0x7f0400d2;
        public static final int title=0x7f0400d3;
        public static final int toast_layout_root=0x7f0400d4;
        public static final int topic=0x7f0400d5;
        public static final int trMenu=0x7f0400d6;
        public static final int trchbCloseAct=0x7f0400d7;
        public static final int ttab0=0x7f0400d8;
        public static final int ttab1=0x7f0400d9;
        public static final int ttab2=0x7f0400da;
        public static final int ttab3=0x7f0400db;
        public static final int ttab3a=0x7f0400dc;
        public static final int ttab4=0x7f0400dd;
        public static final int txActGroup=0x7f0400de;
        public static final int txActName=0x7f0400df;
        public static final int txActNo=0x7f0400e0;
        public static final int txAmount=0x7f0400e1;
        public static final int txCat1Name=0x7f0400e2;
        public static final int txCat1No=0x7f0400e3;
        public static final int txCat2Name=0x7f0400e4;
        public static final int txCat2No=0x7f0400e5;
        public static final int txDate=0x7f0400e6;
        public static final int txDetail=0x7f0400e7;
        public static final int txDetail1=0x7f0400e8;
        public static final int txDetail1Lb=0x7f0400e9;
        public static final int txDetail2=0x7f0400ea;
        public static final int txDetail2Lb=0x7f0400eb;
        public static final int txDetail3=0x7f0400ec;
        public static final int txDetail3Lb=0x7f0400ed;
        public static final int txDetail4=0x7f0400ee;
        public static final int txDetail4Lb=0x7f0400ef;
        public static final int txDetail5=0x7f0400f0;
        public static final int txDetail5Lb=0x7f0400f1;
        public static final int txDetailNo=0x7f0400f2;
        public static final int txDtEnd=0x7f0400f3;
        public static final int txDtStart=0x7f0400f4;
        public static final int txEditText=0x7f0400f5;
        public static final int txFreqWord=0x7f0400f6;
        public static final int txId=0x7f0400f7;
        public static final int txLine=0x7f0400f8;
        public static final int txMessage=0x7f0400f9;
        public static final int txNewPass=0x7f0400fa;
        public static final int txNumber=0x7f0400fb;
        public static final int txOper=0x7f0400fc;
        public static final int txPassword=0x7f0400fd;
        public static final int txPeriod=0x7f0400fe;
        public static final int txPrice=0x7f0400ff;
        public static final int txPrizeDate=0x7f040100;
        public static final int txSearch=0x7f040101;
        public static final int txSearchDtEnd=0x7f040102;
        public static final int txSearchDtStart=0x7f040103;
        public static final int txSecret1=0x7f040104;
        public static final int txSecret1Lb=0x7f040105;
        public static final int txSecret2=0x7f040106;
        public static final int txSecret2Lb=0x7f040107;
        public static final int txSecret3=0x7f040108;
        public static final int txSecret3Lb=0x7f040109;
        public static final int txSecret4=0x7f04010a;
        public static final int txSecret4Lb=0x7f04010b;
        public static final int txSecret5=0x7f04010c;
        public static final int txSecret5Lb=0x7f04010d;
        public static final int txSetNo=0x7f04010e;
        public static final int txTitle=0x7f04010f;
        public static final int txTopic=0x7f040110;
        public static final int txTopicLb=0x7f040111;
        public static final int txYear=0x7f040112;
        public static final int uiplnoLb=0x7f040113;
        public static final int zxing_back_button=0x7f040114;
        public static final int zxing_barcode_scanner=0x7f040115;
        public static final int zxing_barcode_surface=0x7f040116;
        public static final int zxing_camera_error=0x7f040117;
        public static final int zxing_decode=0x7f040118;
        public static final int zxing_decode_failed=0x7f040119;
        public static final int zxing_decode_succeeded=0x7f04011a;
        public static final int zxing_possible_result_points=0x7f04011b;
        public static final int zxing_preview_failed=0x7f04011c;
        public static final int zxing_prewiew_size_ready=0x7f04011d;
        public static final int zxing_status_view=0x7f04011e;
        public static final int zxing_viewfinder_view=0x7f04011f;

        private id() {}
    }
    public static final class layout {
        public static final int actdetail_card=0x7f050000;
        public static final int actdetail_card2=0x7f050001;
        public static final int actdetail_list=0x7f050002;
        public static final int actdetail_list2=0x7f050003;
        public static final int actdetail_row=0x7f050004;
        public static final int autocompleteitem=0x7f050005;
        public static final int calendar=0x7f050006;
        public static final int calendar_item=0x7f050007;
        public static final int cat1card=0x7f050008;
        public static final int cat2card=0x7f050009;
        public static final int config=0x7f05000a;
        public static final int curr_report=0x7f05000b;
        public static final int curr_report2=0x7f05000c;
        public static final int curr_row=0x7f05000d;
        public static final int custom_dialog0btn=0x7f05000e;
        public static final int custom_dialog1btn=0x7f05000f;
        public static final int custom_dialog2btn=0x7f050010;
        public static final int custom_dialog2btn_edittext=0x7f050011;
        public static final int lottery=0x7f050012;
        public static final int lottorow=0x7f050013;
        public static final int main=0x7f050014;
        public static final int maininfo=0x7f050015;
        public static final int maininfo2=0x7f050016;
        public static final int menubar_submenu=0x7f050017;
        public static final int person_card=0x7f050018;
        public static final int personaldata_list=0x7f050019;
        public static final int personaldata_row=0x7f05001a;
        public static final int profit_row=0x7f05001b;
        public static final int profit_sheet=0x7f05001c;
        public static final int profit_sheet2=0x7f05001d;
        public static final int searchtrans=0x7f05001e;
        public static final int searchtrans2=0x7f05001f;
        public static final int searchtransrow=0x7f050020;
        public static final int structure_card=0x7f050021;
        public static final int structure_list=0x7f050022;
        public static final int structure_list2=0x7f050023;
        public static final int structure_row=0x7f050024;
        public static final int titlebar=0x7f050025;
        public static final int toast_alert=0x7f050026;
        public static final int toast_layout=0x7f050027;
        public static final int zxing_barcode_scanner=0x7f050028;
        public static final int zxing_capture=0x7f050029;

        private layout() {}
    }
    public static final class menu {
        public static final int balsheet_menu=0x7f060000;
        public static final int main_menu=0x7f060001;
        public static final int maininfo_menu=0x7f060002;
        public static final int searchtrans_menu=0x7f060003;
        public static final int structurelist_menu=0x7f060004;

        private menu() {}
    }
    public static final class raw {
        public static final int spells=0x7f070000;
        public static final int zxing_beep=0x7f070001;

        private raw() {}
    }
    public static final class string {
        public static final int app_name=0x7f080000;
        public static final int file_provider_authority=0x7f080001;
        public static final int hello=0x7f080002;
        public static final int instructions=0x7f080003;
        public static final int new_add=0x7f080004;
        public static final int zxing_app_name=0x7f080005;
        public static final int zxing_button_ok=0x7f080006;
        public static final int zxing_msg_camera_framework_bug=0x7f080007;
        public static final int zxing_msg_default_status=0x7f080008;

        private string() {}
    }
    public static final class style {
        public static final int SpinnerAsEditText=0x7f090000;
        public static final int zxing_CaptureTheme=0x7f090001;

        private style() {}
    }
    public static final class styleable {
        public static final int[] zxing_camera_preview=new int[]{
            0x7f010000, 0x7f010001, 0x7f010003, 0x7f010006};
        /** Offset of {@link pocket.act2.R.attr#zxing_framing_rect_height} in {@link #zxing_camera_preview}. */
        public static final int zxing_camera_preview_zxing_framing_rect_height = 0;
        /** Offset of {@link pocket.act2.R.attr#zxing_framing_rect_width} in {@link #zxing_camera_preview}. */
        public static final int zxing_camera_preview_zxing_framing_rect_width = 1;
        /** Offset of {@link pocket.act2.R.attr#zxing_preview_scaling_strategy} in {@link #zxing_camera_preview}. */
        public static final int zxing_camera_preview_zxing_preview_scaling_strategy = 2;
        /** Offset of {@link pocket.act2.R.attr#zxing_use_texture_view} in {@link #zxing_camera_preview}. */
        public static final int zxing_camera_preview_zxing_use_texture_view = 3;
        public static final int[] zxing_finder=new int[]{
            0x7f010002, 0x7f010004, 0x7f010007, 0x7f010008};
        /** Offset of {@link pocket.act2.R.attr#zxing_possible_result_points} in {@link #zxing_finder}. */
        public static final int zxing_finder_zxing_possible_result_points = 0;
        /** Offset of {@link pocket.act2.R.attr#zxing_result_view} in {@link #zxing_finder}. */
        public static final int zxing_finder_zxing_result_view = 1;
        /** Offset of {@link pocket.act2.R.attr#zxing_viewfinder_laser} in {@link #zxing_finder}. */
        public static final int zxing_finder_zxing_viewfinder_laser = 2;
        /** Offset of {@link pocket.act2.R.attr#zxing_viewfinder_mask} in {@link #zxing_finder}. */
        public static final int zxing_finder_zxing_viewfinder_mask = 3;
        public static final int[] zxing_view=new int[]{
            0x7f010005};
        /** Offset of {@link pocket.act2.R.attr#zxing_scanner_layout} in {@link #zxing_view}. */
        public static final int zxing_view_zxing_scanner_layout = 0;

        private styleable() {}
    };
    public static final class xml {
        public static final int file_provider_paths=0x7f0b0000;

        private xml() {}
    }
}
