package com.torvefen.persistentsearchview;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int areSuggestionsDisabled = 0x7f040047;

    public static int cardBackgroundColor = 0x7f0400dd;

    public static int cardCornerRadius = 0x7f0400de;

    public static int cardElevation = 0x7f0400df;

    public static int clearInputButtonDrawable = 0x7f040120;

    public static int dimAmount = 0x7f040216;

    public static int dimColor = 0x7f040217;

    public static int dividerColor = 0x7f04021b;

    public static int isClearInputButtonEnabled = 0x7f040329;

    public static int isDismissableOnTouchOutside = 0x7f04032a;

    public static int isProgressBarEnabled = 0x7f040330;

    public static int isVoiceInputButtonEnabled = 0x7f040331;

    public static int leftButtonDrawable = 0x7f0403af;

    public static int progressBarColor = 0x7f0404e3;

    public static int queryInputBarIconColor = 0x7f0404eb;

    public static int queryInputCursorColor = 0x7f0404ec;

    public static int queryInputCursorDrawable = 0x7f0404ed;

    public static int queryInputHint = 0x7f0404ee;

    public static int queryInputHintColor = 0x7f0404ef;

    public static int queryInputTextColor = 0x7f0404f0;

    public static int rightButtonDrawable = 0x7f040509;

    public static int shouldDimBehind = 0x7f040569;

    public static int suggestionIconColor = 0x7f0405d9;

    public static int suggestionRecentSearchIconColor = 0x7f0405da;

    public static int suggestionSearchSuggestionIconColor = 0x7f0405dc;

    public static int suggestionSelectedTextColor = 0x7f0405dd;

    public static int suggestionTextColor = 0x7f0405de;

    public static int voiceInputButtonDrawable = 0x7f0406e9;
  }

  public static final class color {
    private color() {}

    public static int colorAccent = 0x7f06004c;

    public static int colorPrimary = 0x7f06004d;

    public static int colorPrimaryDark = 0x7f06004e;

    public static int persistent_search_view_background_dim_color = 0x7f060433;

    public static int persistent_search_view_card_background_color = 0x7f060434;

    public static int persistent_search_view_divider_color = 0x7f060435;

    public static int persistent_search_view_progress_bar_color = 0x7f060436;

    public static int persistent_search_view_query_input_bar_icon_color = 0x7f060437;

    public static int persistent_search_view_query_input_cursor_color = 0x7f060438;

    public static int persistent_search_view_query_input_hint_color = 0x7f060439;

    public static int persistent_search_view_query_input_text_color = 0x7f06043a;

    public static int persistent_search_view_suggestion_item_icon_color = 0x7f06043b;

    public static int persistent_search_view_suggestion_item_recent_search_icon_color = 0x7f06043c;

    public static int persistent_search_view_suggestion_item_search_suggestion_icon_color = 0x7f06043d;

    public static int persistent_search_view_suggestion_item_selected_text_color = 0x7f06043e;

    public static int persistent_search_view_suggestion_item_text_color = 0x7f06043f;
  }

  public static final class dimen {
    private dimen() {}

    public static int persistent_search_view_card_view_corner_radius = 0x7f07047a;

    public static int persistent_search_view_card_view_elevation = 0x7f07047b;

    public static int persistent_search_view_divider_size = 0x7f07047c;

    public static int persistent_search_view_input_bar_button_size = 0x7f07047d;

    public static int persistent_search_view_input_bar_height = 0x7f07047e;

    public static int persistent_search_view_input_bar_progress_bar_size = 0x7f07047f;

    public static int persistent_search_view_input_cursor_caret_width = 0x7f070480;

    public static int persistent_search_view_input_et_horizontal_margin = 0x7f070481;

    public static int persistent_search_view_input_text_size = 0x7f070482;

    public static int persistent_search_view_item_button_size = 0x7f070483;

    public static int persistent_search_view_item_divider_height = 0x7f070484;

    public static int persistent_search_view_item_height = 0x7f070485;

    public static int persistent_search_view_item_title_text_size = 0x7f070486;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_arrow_left_black_18dp = 0x7f080151;

    public static int ic_arrow_left_black_24dp = 0x7f080152;

    public static int ic_arrow_left_black_36dp = 0x7f080153;

    public static int ic_arrow_left_black_48dp = 0x7f080154;

    public static int ic_close_black_18dp = 0x7f080176;

    public static int ic_close_black_24dp = 0x7f080177;

    public static int ic_close_black_36dp = 0x7f080178;

    public static int ic_close_black_48dp = 0x7f080179;

    public static int ic_filter_variant_black_18dp = 0x7f080195;

    public static int ic_filter_variant_black_24dp = 0x7f080196;

    public static int ic_filter_variant_black_36dp = 0x7f080197;

    public static int ic_filter_variant_black_48dp = 0x7f080198;

    public static int ic_history_black_18dp = 0x7f0801aa;

    public static int ic_history_black_24dp = 0x7f0801ab;

    public static int ic_history_black_36dp = 0x7f0801ac;

    public static int ic_history_black_48dp = 0x7f0801ad;

    public static int ic_magnify_black_18dp = 0x7f0801c1;

    public static int ic_magnify_black_24dp = 0x7f0801c2;

    public static int ic_magnify_black_36dp = 0x7f0801c3;

    public static int ic_magnify_black_48dp = 0x7f0801c4;

    public static int ic_magnify_grey600_18dp = 0x7f0801c5;

    public static int ic_magnify_grey600_24dp = 0x7f0801c6;

    public static int ic_magnify_grey600_36dp = 0x7f0801c7;

    public static int ic_magnify_grey600_48dp = 0x7f0801c8;

    public static int ic_magnify_white_18dp = 0x7f0801c9;

    public static int ic_magnify_white_24dp = 0x7f0801ca;

    public static int ic_magnify_white_36dp = 0x7f0801cb;

    public static int ic_magnify_white_48dp = 0x7f0801cc;

    public static int ic_microphone_black_18dp = 0x7f0801d1;

    public static int ic_microphone_black_24dp = 0x7f0801d2;

    public static int ic_microphone_black_36dp = 0x7f0801d3;

    public static int ic_microphone_black_48dp = 0x7f0801d4;

    public static int persistent_search_view_cursor_drawable = 0x7f0802cc;
  }

  public static final class id {
    private id() {}

    public static int animation_marker = 0x7f0a00ad;

    public static int cardView = 0x7f0a013c;

    public static int clearInputBtnIv = 0x7f0a015f;

    public static int divider = 0x7f0a0223;

    public static int iconIv = 0x7f0a0386;

    public static int inputBtnsContainerFl = 0x7f0a03ac;

    public static int inputEt = 0x7f0a03ad;

    public static int leftBtnIv = 0x7f0a03cf;

    public static int leftContainerFl = 0x7f0a03d0;

    public static int progressBar = 0x7f0a0556;

    public static int removeBtnIv = 0x7f0a058f;

    public static int removeBtnWrapperFl = 0x7f0a0590;

    public static int rightBtnContainerFl = 0x7f0a05b0;

    public static int rightBtnIv = 0x7f0a05b1;

    public static int suggestionsContainerLl = 0x7f0a0637;

    public static int suggestionsRecyclerView = 0x7f0a0638;

    public static int textTv = 0x7f0a0664;

    public static int visibility_marker = 0x7f0a079f;

    public static int voiceInputBtnIv = 0x7f0a07a5;
  }

  public static final class layout {
    private layout() {}

    public static int view_persistent_search = 0x7f0d0170;

    public static int view_persistent_search_suggestion_item = 0x7f0d0171;
  }

  public static final class string {
    private string() {}

    public static int persistent_search_view_query_input_hint = 0x7f14072f;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f15000d;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] PersistentSearchView = {
      0x7f040047, 0x7f0400dd, 0x7f0400de, 0x7f0400df, 0x7f040120, 0x7f040216,
      0x7f040217, 0x7f04021b, 0x7f040329, 0x7f04032a, 0x7f040330, 0x7f040331,
      0x7f0403af, 0x7f0404e3, 0x7f0404eb, 0x7f0404ec, 0x7f0404ed, 0x7f0404ee,
      0x7f0404ef, 0x7f0404f0, 0x7f040509, 0x7f040569, 0x7f0405d9, 0x7f0405da,
      0x7f0405dc, 0x7f0405dd, 0x7f0405de, 0x7f0406e9
    };

    public static int PersistentSearchView_areSuggestionsDisabled = 0;

    public static int PersistentSearchView_cardBackgroundColor = 1;

    public static int PersistentSearchView_cardCornerRadius = 2;

    public static int PersistentSearchView_cardElevation = 3;

    public static int PersistentSearchView_clearInputButtonDrawable = 4;

    public static int PersistentSearchView_dimAmount = 5;

    public static int PersistentSearchView_dimColor = 6;

    public static int PersistentSearchView_dividerColor = 7;

    public static int PersistentSearchView_isClearInputButtonEnabled = 8;

    public static int PersistentSearchView_isDismissableOnTouchOutside = 9;

    public static int PersistentSearchView_isProgressBarEnabled = 10;

    public static int PersistentSearchView_isVoiceInputButtonEnabled = 11;

    public static int PersistentSearchView_leftButtonDrawable = 12;

    public static int PersistentSearchView_progressBarColor = 13;

    public static int PersistentSearchView_queryInputBarIconColor = 14;

    public static int PersistentSearchView_queryInputCursorColor = 15;

    public static int PersistentSearchView_queryInputCursorDrawable = 16;

    public static int PersistentSearchView_queryInputHint = 17;

    public static int PersistentSearchView_queryInputHintColor = 18;

    public static int PersistentSearchView_queryInputTextColor = 19;

    public static int PersistentSearchView_rightButtonDrawable = 20;

    public static int PersistentSearchView_shouldDimBehind = 21;

    public static int PersistentSearchView_suggestionIconColor = 22;

    public static int PersistentSearchView_suggestionRecentSearchIconColor = 23;

    public static int PersistentSearchView_suggestionSearchSuggestionIconColor = 24;

    public static int PersistentSearchView_suggestionSelectedTextColor = 25;

    public static int PersistentSearchView_suggestionTextColor = 26;

    public static int PersistentSearchView_voiceInputButtonDrawable = 27;
  }
}
