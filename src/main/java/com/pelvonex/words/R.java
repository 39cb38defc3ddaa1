package com.pelvonex.words;

public final class R {
    public static final class anim {
        public static final int appear=0x7f040000;
        public static final int blink=0x7f040001;
        public static final int crystal_add=0x7f040002;
        public static final int cycle_7=0x7f040003;
        public static final int hand1=0x7f040004;
        public static final int hand2=0x7f040005;
        public static final int hand3=0x7f040006;
        public static final int shake=0x7f040007;
    }
    public static final class attr {
    }
    public static final class bool {
        public static final int is_custom_sqr_size_used=0x7f080000;
    }
    public static final class color {
        public static final int white=0x7f060000;
    }
    public static final class dimen {
        public static final int bigTextPaddingTop=0x7f070006;
        public static final int bigTextSize=0x7f070003;
        public static final int buyItemTextSize=0x7f070002;
        public static final int buyTopPadding=0x7f07001a;
        public static final int crystalBottomMargin=0x7f070008;
        public static final int crystalGameBottomMargin=0x7f07000e;
        public static final int crystalMargin=0x7f07000d;
        public static final int explainPaddingLeftRight=0x7f07001c;
        public static final int explainPaddingTop=0x7f07001b;
        public static final int explainTextSize=0x7f070001;
        public static final int explainWordsMarginTop=0x7f07001d;
        public static final int infoTextMargin=0x7f07001e;
        public static final int largeTextSize=0x7f070004;
        public static final int letterSelectHeight=0x7f070013;
        public static final int lettersMargin=0x7f070011;
        public static final int levelBottomMargin=0x7f070009;
        public static final int levelGameBottomMargin=0x7f07000f;
        public static final int levelResultHeight=0x7f070010;
        public static final int linePadding=0x7f070012;
        public static final int normalTextSize=0x7f070000;
        public static final int panelMargin=0x7f070007;
        public static final int playBottomMargin=0x7f07000a;
        public static final int soundLanguageMargin=0x7f07000c;
        public static final int sqr_height=0x7f070020;
        public static final int sqr_width=0x7f07001f;
        public static final int tipsBalanceMargin=0x7f070017;
        public static final int tipsBalanceTopMargin=0x7f070016;
        public static final int tipsButtonMargin=0x7f070015;
        public static final int tipsInnerPadding=0x7f070019;
        public static final int tipsMargin=0x7f070014;
        public static final int tipsTitlePadding=0x7f070018;
        public static final int veryLargeTextSize=0x7f070005;
        public static final int infoBottomMargin=0x7f07000b;
    }
    public static final class drawable {
        public static final int adv=0x7f020000;
        public static final int buy=0x7f020001;
        public static final int close=0x7f020002;
        public static final int del=0x7f020003;
        public static final int hand_transition=0x7f020004;
        public static final int hint=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int info=0x7f020007;
        public static final int lang=0x7f020008;
        public static final int level=0x7f020009;
        public static final int line=0x7f02000a;
        public static final int logic=0x7f02000b;
        public static final int maincrystal=0x7f02000c;
        public static final int mainscreen=0x7f02000d;
        public static final int next=0x7f02000e;
        public static final int off=0x7f02000f;
        public static final int on=0x7f020010;
        public static final int open=0x7f020011;
        public static final int playbt=0x7f020012;
        public static final int plus=0x7f020013;
        public static final int push1=0x7f020014;
        public static final int push2=0x7f020015;
        public static final int share=0x7f020016;
        public static final int smlcrystal=0x7f020017;
        public static final int sqr=0x7f020018;
        public static final int xsmlcrystal=0x7f020019;
    }
    public static final class id {
        public static final int app_icon=0x7f0b0025;
        public static final int app_name=0x7f0b0024;
        public static final int balance_text=0x7f0b0010;
        public static final int bannerLayout=0x7f0b0023;
        public static final int buttonBuy=0x7f0b000e;
        public static final int buttonClose=0x7f0b0004;
        public static final int buttonCrystalsAdd=0x7f0b000f;
        public static final int buttonDel=0x7f0b000c;
        public static final int buttonOpen=0x7f0b000b;
        public static final int buttonShare=0x7f0b000d;
        public static final int buy1=0x7f0b0005;
        public static final int buy2=0x7f0b0006;
        public static final int buy3=0x7f0b0007;
        public static final int buy4=0x7f0b0008;
        public static final int buy5=0x7f0b0009;
        public static final int buy_title=0x7f0b0003;
        public static final int crystal_add=0x7f0b001f;
        public static final int crystal_add_text=0x7f0b0020;
        public static final int crystal_text=0x7f0b001d;
        public static final int crystals=0x7f0b0001;
        public static final int hand=0x7f0b0018;
        public static final int info_text=0x7f0b0027;
        public static final int language_text=0x7f0b0029;
        public static final int letter_select=0x7f0b0017;
        public static final int letter_select_content=0x7f0b0016;
        public static final int letter_select_result=0x7f0b0019;
        public static final int letter_space=0x7f0b0015;
        public static final int level_finished_text=0x7f0b001b;
        public static final int level_next=0x7f0b001c;
        public static final int level_result_string=0x7f0b0022;
        public static final int level_string=0x7f0b0021;
        public static final int level_text=0x7f0b001e;
        public static final int line=0x7f0b001a;
        public static final int play_button=0x7f0b0026;
        public static final int price=0x7f0b0002;
        public static final int root=0x7f0b0000;
        public static final int sound_text=0x7f0b0028;
        public static final int text=0x7f0b0012;
        public static final int tips_title=0x7f0b000a;
        public static final int word=0x7f0b0011;
        public static final int word1=0x7f0b0013;
        public static final int word2=0x7f0b0014;
    }
    public static final class layout {
        public static final int activity_explain=0x7f030000;
        public static final int activity_game=0x7f030001;
        public static final int activity_info=0x7f030002;
        public static final int activity_menu=0x7f030003;
        public static final int buy_item=0x7f030004;
        public static final int crystal_view=0x7f030005;
        public static final int dialog_buy=0x7f030006;
        public static final int dialog_tips=0x7f030007;
        public static final int fragment_explain=0x7f030008;
        public static final int fragment_game=0x7f030009;
        public static final int fragment_info=0x7f03000a;
        public static final int fragment_menu=0x7f03000b;
    }
    public static final class raw {
        public static final int crystal=0x7f050000;
        public static final int delete=0x7f050001;
        public static final int hint=0x7f050002;
        public static final int info=0x7f050003;
        public static final int next=0x7f050004;
        public static final int play=0x7f050005;
        public static final int push1=0x7f050006;
        public static final int push2=0x7f050007;
        public static final int push3=0x7f050008;
        public static final int right=0x7f050009;
        public static final int switcher=0x7f05000a;
    }
    public static final class string {
        public static final int app_name=0x7f090003;
        public static final int buy_title=0x7f090016;
        public static final int content_description=0x7f090004;
        public static final int crystal_add=0x7f09000d;
        public static final int csv_file=0x7f090001;
        public static final int explain_letters=0x7f090019;
        public static final int explain_needed=0x7f090018;
        public static final int explain_text=0x7f09001e;
        public static final int explain_word=0x7f090017;
        public static final int explain_word1=0x7f09001a;
        public static final int explain_word1_done=0x7f09001c;
        public static final int explain_word2=0x7f09001b;
        public static final int explain_word2_done=0x7f09001d;
        public static final int game_finished=0x7f09000e;
        public static final int info_app=0x7f090022;
        public static final int info_text=0x7f09001f;
        public static final int info_text2=0x7f090020;
        public static final int info_text3=0x7f090021;
        public static final int letter_list=0x7f090002;
        public static final int level_finished=0x7f09000c;
        public static final int main_information=0x7f090009;
        public static final int main_language=0x7f09000b;
        public static final int main_sound=0x7f09000a;
        public static final int notification=0x7f090005;
        public static final int rate_cancel=0x7f090008;
        public static final int rate_ok=0x7f090007;
        public static final int rate_text=0x7f090006;
        public static final int share_intent_title=0x7f090013;
        public static final int share_message=0x7f090015;
        public static final int share_title=0x7f090014;
        public static final int tips_balance=0x7f090010;
        public static final int tips_no_crystals=0x7f090012;
        public static final int tips_second_used=0x7f090011;
        public static final int tips_title=0x7f09000f;
        public static final int usd=0x7f090000;
    }
    public static final class style {
        public static final int TextAppearance_Big=0x7f0a0003;
        public static final int TextAppearance_BuyItem=0x7f0a0002;
        public static final int TextAppearance_Explain=0x7f0a0001;
        public static final int TextAppearance_Large=0x7f0a0004;
        public static final int TextAppearance_Normal=0x7f0a0000;
        public static final int TextAppearance_VeryLarge=0x7f0a0005;
    }
}
