/*
 * Turns a root view and its layout id into a data binding object, and answers the reverse lookups
 * the data binding library asks a mapper for. The single-view getDataBinder maps an R.layout id
 * through INTERNAL_LAYOUT_ID_LOOKUP to a small local id. It then picks one of four group methods
 * by the block of 50 that id falls in, and there compares the view's tag with that layout's
 * literal before constructing the binding class for that layout. getLayoutId goes the other way,
 * from a tag string to an R.layout id, through a map held in a nested class, and
 * convertBrIdToString reads a one-entry table in another nested class. All three tables are
 * static, filled once by static initializers and only read afterwards, and collectDependencies
 * lists two further mappers alongside this one.
 */
package me.codeline.toothpick;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.ActionButtonsBinding;
import app.binding.ActivityLoginBindingImpl;
import app.binding.ActivityMainBinding;
import app.binding.ActivityRefundRequestBinding;
import app.binding.ActivitySearchBinding;
import app.binding.ActivityTicketBinding;
import app.binding.ActivityWalletBinding;
import app.binding.AlgoliaProductBinding;
import app.binding.AlgoliaProductCardBinding;
import app.binding.AmountItemBinding;
import app.binding.AnimationDialogBindingImpl;
import app.binding.AppBarBinding2;
import app.binding.AppBarBinding3;
import app.binding.AppBarBinding;
import app.binding.ArticleItemBinding;
import app.binding.BarcodeSearchBinding;
import app.binding.BidCartBinding2;
import app.binding.BidCartHeaderBinding2;
import app.binding.BidDetailBinding;
import app.binding.BidDetailBindingImpl;
import app.binding.BidItemBinding2;
import app.binding.BidProductItemBinding2;
import app.binding.BidProductItemBinding3;
import app.binding.BNPLActivityBindingImpl;
import app.binding.BrandItemBinding;
import app.binding.BulkFragmentBinding2;
import app.binding.BulkFragmentBinding4;
import app.binding.BulkFragmentBinding6;
import app.binding.BulkProductItemBinding;
import app.binding.BundleProductCardBinding;
import app.binding.ButtonBinding2;
import app.binding.ButtonRowBinding;
import app.binding.CameraPreviewBinding2;
import app.binding.CardActionBinding;
import app.binding.CardActionsBinding;
import app.binding.CardButtonBinding;
import app.binding.CardItemBinding2;
import app.binding.CardItemBinding;
import app.binding.CartBinding2;
import app.binding.CartHeaderBinding2;
import app.binding.CartItemBindingImpl;
import app.binding.CatalogBindingImpl;
import app.binding.CategoryBinding2;
import app.binding.CategoryBinding;
import app.binding.CategoryFragmentBinding;
import app.binding.CategoryItemBinding;
import app.binding.CheckableItemBinding2;
import app.binding.CheckoutOrderBinding;
import app.binding.CheckoutSummaryBindingImpl;
import app.binding.ClinicFormBinding;
import app.binding.ClinicItemBinding2;
import app.binding.ClinicTypeBinding2;
import app.binding.CoordinatorListBinding;
import app.binding.CountryItemBinding2;
import app.binding.CurrencyItemBindingImpl;
import app.binding.DayTimePickerBinding;
import app.binding.DescriptionBinding;
import app.binding.EditProfileBinding;
import app.binding.EmptyListBinding;
import app.binding.EventDetailBinding;
import app.binding.EventItemBinding3;
import app.binding.EventItemBinding;
import app.binding.EventItemBindingImpl;
import app.binding.FilterBindingImpl;
import app.binding.FilterChipBinding;
import app.binding.FilterOptionsBinding;
import app.binding.FinanceBinding;
import app.binding.FlashSaleItemBinding;
import app.binding.FormBinding;
import app.binding.FragmentBnplFormBindingImpl;
import app.binding.FrameImageBinding;
import app.binding.HeroImageBinding2;
import app.binding.HubSectionBinding2;
import app.binding.ImageBinding;
import app.binding.ImageListBinding3;
import app.binding.InfoRowBinding;
import app.binding.InquiryBinding2;
import app.binding.InquiryItemBinding;
import app.binding.InstallmentItemBindingImpl;
import app.binding.ItemBindingImpl;
import app.binding.LanguageBinding;
import app.binding.LanguageItemBinding;
import app.binding.ListFragmentBinding;
import app.binding.ListScreenBinding3;
import app.binding.LocationBinding;
import app.binding.LottieItemBinding;
import app.binding.MainActivityBinding;
import app.binding.MainBindingImpl;
import app.binding.MainPagerBinding;
import app.binding.MessageInputBinding;
import app.binding.NotificationBinding;
import app.binding.NotificationItemBinding;
import app.binding.OptionBinding;
import app.binding.OrderDetailBinding2;
import app.binding.OrderDetailsBinding;
import app.binding.OrderItemBinding2;
import app.binding.OrderListBinding;
import app.binding.OrdersFragmentBinding2;
import app.binding.PaymentItemBindingImpl;
import app.binding.PaymentMethodItemBinding;
import app.binding.PaymentOptionBinding;
import app.binding.PaymentProviderBinding3;
import app.binding.PaymentRefundItemBinding;
import app.binding.PinConfirmBinding;
import app.binding.PlayerControlsBinding2;
import app.binding.ProductBannerBinding;
import app.binding.ProductCalendarItemBinding2;
import app.binding.ProductCaptionBinding;
import app.binding.ProductCardBinding2;
import app.binding.ProductCardBinding3;
import app.binding.ProductDetailBinding2;
import app.binding.ProductDetailBinding6;
import app.binding.ProductDetailBinding8;
import app.binding.ProductDetailBindingImpl;
import app.binding.ProductEditBinding;
import app.binding.ProductFormBinding;
import app.binding.ProductHeaderBinding;
import app.binding.ProductHelpBinding2;
import app.binding.ProductImageBinding2;
import app.binding.ProductImageBinding;
import app.binding.ProductItemBinding2;
import app.binding.ProductItemBinding3;
import app.binding.ProductItemBinding5;
import app.binding.ProductItemBinding6;
import app.binding.ProductItemBinding;
import app.binding.ProductPriceBinding2;
import app.binding.ProductPriceBinding4;
import app.binding.ProductPriceBinding;
import app.binding.ProductRatingBindingImpl2;
import app.binding.ProductRatingBindingImpl;
import app.binding.ProductRequestBinding;
import app.binding.ProductReviewBinding;
import app.binding.ProductTileBinding;
import app.binding.ProductVariantBinding;
import app.binding.ProductVideoBinding;
import app.binding.ProgressButtonBinding;
import app.binding.ProgressItemBinding2;
import app.binding.PromoCodeBinding2;
import app.binding.PromoCodeItemBinding;
import app.binding.PromoCodeScreenBinding;
import app.binding.RadioItemBinding;
import app.binding.RadioProviderBinding;
import app.binding.RecyclerRefreshBinding;
import app.binding.RefreshableListBinding;
import app.binding.RefreshListBinding;
import app.binding.RegistrationFormBinding;
import app.binding.RelatedBinding;
import app.binding.RequestedProductBinding;
import app.binding.RequestedProductBindingImpl;
import app.binding.RequestedProductItemBinding2;
import app.binding.ReviewCheckBoxBinding;
import app.binding.ReviewItemBinding2;
import app.binding.SaveProfileBinding;
import app.binding.ScheduleItemBinding2;
import app.binding.SearchBinding3;
import app.binding.SearchBinding;
import app.binding.SellerProductBinding;
import app.binding.ShimmerListBinding;
import app.binding.SimpleListBinding;
import app.binding.SliderBinding;
import app.binding.SortBindingImpl;
import app.binding.SourcesFragmentBinding;
import app.binding.SpeakerItemBindingImpl;
import app.binding.SuborderProductBinding;
import app.binding.SuborderSupplierBinding;
import app.binding.SupplierBinding;
import app.binding.SupplierDetailBinding;
import app.binding.SupplierItemBinding3;
import app.binding.SupplierListBinding;
import app.binding.SwipeItemBinding2;
import app.binding.SwipeListBinding2;
import app.binding.SwipeRefreshBinding;
import app.binding.SwitchBindingImpl;
import app.binding.TicketDetailBinding;
import app.binding.TicketItemBinding;
import app.binding.TitleListBindingImpl;
import app.binding.ToolbarItemBinding;
import app.binding.ToolbarRecyclerBinding;
import app.binding.UserDiscountBinding2;
import app.binding.UserListProductBinding;
import app.binding.UserListProductItemBinding;
import app.binding.UserProfileBinding2;
import app.binding.VideoCardBinding;
import app.binding.VideoPlayerBindingImpl;
import app.binding.ViewBnplEntryBinding;
import app.binding.ViewOrderBinding;
import app.binding.ViewPagerBinding;
import app.binding.ViewPaymentProvidersBinding;
import app.binding.ViewTicketHomeBinding;
import app.binding.WalletItemBinding2;
import app.binding.WalletPaymentBinding;
import app.binding.WebViewBinding2;
import app.binding.YoutubeBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 and run in the same order as the bind methods. 14 is unused:
   * activity_default_clinic has no binding class and no code inflates it, so it is not registered.
   * SparseIntArray.get returns 0 for a missing key, so 0 means "not a layout of this module" and
   * can never be used as an id. Renumbering changes which group method a layout is sent to. Every
   * id must stay inside the block of 50 handled by the method that has its case.
   */
  private static final int LAYOUT_ACTIVITYARTICLESOURCES = 1;

  /**
   * The case labels in the bind methods need compile-time constants, which is why each id is a
   * static final int set to a literal; a value computed at run time could not be used as a case
   * label.
   */
  private static final int LAYOUT_ACTIVITYARTICLES = 2;

  private static final int LAYOUT_ACTIVITYBID = 3;

  private static final int LAYOUT_ACTIVITYBIDCART = 4;

  private static final int LAYOUT_ACTIVITYBNPL = 5;

  private static final int LAYOUT_ACTIVITYBNPLPAYMENT = 6;

  private static final int LAYOUT_ACTIVITYBROWSER = 7;

  private static final int LAYOUT_ACTIVITYCART = 8;

  private static final int LAYOUT_ACTIVITYCHECKOUT = 9;

  private static final int LAYOUT_ACTIVITYCLINIC = 10;

  private static final int LAYOUT_ACTIVITYCLINICS = 11;

  private static final int LAYOUT_ACTIVITYCOMPLETEPROFILE = 12;

  /**
   * 13 is the last id before the gap, and the next constant is 15, so bindFirstGroup holds 49
   * cases for a block that has room for 50.
   */
  private static final int LAYOUT_ACTIVITYCRASH = 13;

  private static final int LAYOUT_ACTIVITYEVENT = 15;

  private static final int LAYOUT_ACTIVITYEVENTS = 16;

  private static final int LAYOUT_ACTIVITYFAVORITE = 17;

  private static final int LAYOUT_ACTIVITYHOME = 18;

  private static final int LAYOUT_ACTIVITYINQUIRYDETAIL = 19;

  private static final int LAYOUT_ACTIVITYLISTDETAILS = 20;

  private static final int LAYOUT_ACTIVITYLISTS = 21;

  private static final int LAYOUT_ACTIVITYLOCATIONPERMISSION = 22;

  private static final int LAYOUT_ACTIVITYLOGIN = 23;

  private static final int LAYOUT_ACTIVITYMAIN = 24;

  private static final int LAYOUT_ACTIVITYMAP = 25;

  private static final int LAYOUT_ACTIVITYMYINQUIRY = 26;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONCENTER = 27;

  private static final int LAYOUT_ACTIVITYONBOARDING = 28;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 29;

  private static final int LAYOUT_ACTIVITYORDERS = 30;

  private static final int LAYOUT_ACTIVITYPAYMENTMETHOD = 31;

  private static final int LAYOUT_ACTIVITYPAYMENTPROVIDER = 32;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAILS = 33;

  private static final int LAYOUT_ACTIVITYPROFILE = 34;

  private static final int LAYOUT_ACTIVITYPROMOCODE = 35;

  private static final int LAYOUT_ACTIVITYRATEREVIEW = 36;

  private static final int LAYOUT_ACTIVITYREFUNDREQUEST = 37;

  private static final int LAYOUT_ACTIVITYREQUESTPRODUCT = 38;

  private static final int LAYOUT_ACTIVITYREQUESTQUOTATION = 39;

  private static final int LAYOUT_ACTIVITYREQUESTEDPRODUCT = 40;

  private static final int LAYOUT_ACTIVITYREVIEWS = 41;

  private static final int LAYOUT_ACTIVITYSCANNER = 42;

  private static final int LAYOUT_ACTIVITYSCHEDULES = 43;

  private static final int LAYOUT_ACTIVITYSEARCH = 44;

  private static final int LAYOUT_ACTIVITYSETTINGS = 45;

  private static final int LAYOUT_ACTIVITYSUBORDERS = 46;

  private static final int LAYOUT_ACTIVITYSUPPLIER = 47;

  private static final int LAYOUT_ACTIVITYSUPPLIERLIST = 48;

  private static final int LAYOUT_ACTIVITYTICKET = 49;

  /**
   * 50 is the top of the first block: (50 - 1) / 50 = 0, so activity_wallet is bound in
   * bindFirstGroup, while the very next id already belongs to the second group.
   */
  private static final int LAYOUT_ACTIVITYWALLET = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1 routes it to bindSecondGroup. This block runs
   * to 100 and, unlike the first, has no gap, so all 50 of its ids have cases.
   */
  private static final int LAYOUT_ACTIVITYWALLETINSTALMENT = 51;

  private static final int LAYOUT_ACTIVITYWALLETLIST = 52;

  private static final int LAYOUT_ACTIVITYWALLETPAYMENT = 53;

  /**
   * Ids rise in the same order as the layout names sort, activity_ before component_ before
   * fragment_, then nav_, orders_, playback_ and view_. That order alone decides the group: the
   * three component_ layouts take 54 to 56 and so land in the second block together with most
   * fragment_ layouts.
   */
  private static final int LAYOUT_COMPONENTBIDSTATUS = 54;

  private static final int LAYOUT_COMPONENTORDER = 55;

  private static final int LAYOUT_COMPONENTORDERSTATUS = 56;

  private static final int LAYOUT_FRAGMENTADDBARCODEBOTTOMSHEET = 57;

  private static final int LAYOUT_FRAGMENTADDTOCARTBOTTOMSHEET = 58;

  private static final int LAYOUT_FRAGMENTBIDS = 59;

  private static final int LAYOUT_FRAGMENTBULK = 60;

  private static final int LAYOUT_FRAGMENTBULKQUOTEBOTTOMSHEET = 61;

  private static final int LAYOUT_FRAGMENTCOUNTRYCHOOSERBOTTOMSHEET = 62;

  private static final int LAYOUT_FRAGMENTCREATELISTBOTTOMSHEET = 63;

  private static final int LAYOUT_FRAGMENTFILTER = 64;

  private static final int LAYOUT_FRAGMENTFILTERBOTTOMSHEET = 65;

  private static final int LAYOUT_FRAGMENTFINANCE = 66;

  private static final int LAYOUT_FRAGMENTFINDPROMOCODEBOTTOMSHEET = 67;

  private static final int LAYOUT_FRAGMENTFULLAD = 68;

  private static final int LAYOUT_FRAGMENTHOME = 69;

  private static final int LAYOUT_FRAGMENTHUB = 70;

  private static final int LAYOUT_FRAGMENTLANGUAGEBOTTOMSHEET = 71;

  private static final int LAYOUT_FRAGMENTLOCATIONACCESSBOTTOMSHEET = 72;

  private static final int LAYOUT_FRAGMENTONBOARDING = 73;

  private static final int LAYOUT_FRAGMENTONBOARDINGBOTTOMSHEET = 74;

  private static final int LAYOUT_FRAGMENTORDERSTATUS = 75;

  private static final int LAYOUT_FRAGMENTORDERS = 76;

  private static final int LAYOUT_FRAGMENTPAYMENTPROVIDERBOTTOMSHEET = 77;

  private static final int LAYOUT_FRAGMENTPRODUCTVIDEO = 78;

  private static final int LAYOUT_FRAGMENTPRODUCTYOUTUBE = 79;

  private static final int LAYOUT_FRAGMENTREPORT = 80;

  private static final int LAYOUT_FRAGMENTREPORTPROBLEMSTATUS = 81;

  private static final int LAYOUT_FRAGMENTREQUESTPRODUCT = 82;

  private static final int LAYOUT_FRAGMENTREQUESTPRODUCTBOTTOMSHEET = 83;

  private static final int LAYOUT_FRAGMENTREQUESTPRODUCTSTATUS = 84;

  private static final int LAYOUT_FRAGMENTREQUESTQUOTATIONBOTTOMSHEET = 85;

  private static final int LAYOUT_FRAGMENTREQUESTQUOTATIONSTATUS = 86;

  private static final int LAYOUT_FRAGMENTREQUESTEDPRODUCTS = 87;

  private static final int LAYOUT_FRAGMENTSCHEDULEBOTTOMSHEET = 88;

  private static final int LAYOUT_FRAGMENTSELECTSIZECOLOR = 89;

  private static final int LAYOUT_FRAGMENTSHOP = 90;

  private static final int LAYOUT_FRAGMENTSUPPLIERS = 91;

  private static final int LAYOUT_FRAGMENTTUTONBOARDING = 92;

  private static final int LAYOUT_FRAGMENTWALLETINSTALLMENTBOTTOMSHEET = 93;

  private static final int LAYOUT_NAVMAINHEADER = 94;

  private static final int LAYOUT_ORDERSMAINFRAGMENT = 95;

  private static final int LAYOUT_PLAYBACKCONTROLVIEW = 96;

  private static final int LAYOUT_VIEWADS = 97;

  private static final int LAYOUT_VIEWALERTERROR = 98;

  private static final int LAYOUT_VIEWALERTSUCCESS = 99;

  private static final int LAYOUT_VIEWARTICLE = 100;

  private static final int LAYOUT_VIEWARTICLESOURCE = 101;

  private static final int LAYOUT_VIEWAUTOCOMPLETEPRODUCT = 102;

  private static final int LAYOUT_VIEWAVAILABLEREQUESTEDPRODUCT = 103;

  private static final int LAYOUT_VIEWBID = 104;

  private static final int LAYOUT_VIEWBIDCARTHEADER = 105;

  private static final int LAYOUT_VIEWBIDCARTPRODUCT = 106;

  private static final int LAYOUT_VIEWBIDPRODUCT = 107;

  private static final int LAYOUT_VIEWBNPLENTRY = 108;

  private static final int LAYOUT_VIEWBRAND = 109;

  private static final int LAYOUT_VIEWBULK = 110;

  private static final int LAYOUT_VIEWBULKQUOTECONTAINER = 111;

  private static final int LAYOUT_VIEWCALENDARHOME = 112;

  private static final int LAYOUT_VIEWCARTHEADER = 113;

  private static final int LAYOUT_VIEWCARTLISTPRODUCT = 114;

  private static final int LAYOUT_VIEWCARTPRODUCT = 115;

  private static final int LAYOUT_VIEWCATEGORY = 116;

  private static final int LAYOUT_VIEWCHIPSCONTAINER = 117;

  private static final int LAYOUT_VIEWCLINIC = 118;

  private static final int LAYOUT_VIEWCLINICTYPE = 119;

  private static final int LAYOUT_VIEWCOUNTRY = 120;

  private static final int LAYOUT_VIEWCUSTOMALERTER = 121;

  private static final int LAYOUT_VIEWDIALOGERROR = 122;

  private static final int LAYOUT_VIEWEMPTY = 123;

  private static final int LAYOUT_VIEWEVENT = 124;

  private static final int LAYOUT_VIEWEVENTHOME = 125;

  private static final int LAYOUT_VIEWEVENTHOME1 = 126;

  private static final int LAYOUT_VIEWFAVORITE = 127;

  private static final int LAYOUT_VIEWFILTER = 128;

  private static final int LAYOUT_VIEWFINANCE = 129;

  private static final int LAYOUT_VIEWFINDPROMOCODE = 130;

  private static final int LAYOUT_VIEWFLASHSALE = 131;

  private static final int LAYOUT_VIEWHELPHOME = 132;

  private static final int LAYOUT_VIEWHEROIMAGE = 133;

  private static final int LAYOUT_VIEWHEROIMAGESLIDER = 134;

  private static final int LAYOUT_VIEWHUB = 135;

  private static final int LAYOUT_VIEWINCLUDEDPRODUCT = 136;

  private static final int LAYOUT_VIEWINQUIRY = 137;

  private static final int LAYOUT_VIEWINSTALLMENT = 138;

  private static final int LAYOUT_VIEWLANGUAGE = 139;

  private static final int LAYOUT_VIEWLIST = 140;

  private static final int LAYOUT_VIEWLISTAUTOCOMPLETEPRODUCT = 141;

  private static final int LAYOUT_VIEWLISTCOLOR = 142;

  private static final int LAYOUT_VIEWLISTPRODUCT = 143;

  private static final int LAYOUT_VIEWLISTPRODUCTHEADER = 144;

  private static final int LAYOUT_VIEWLISTSEARCHPRODUCT = 145;

  private static final int LAYOUT_VIEWLISTSHIMMER = 146;

  private static final int LAYOUT_VIEWLISTTYPE = 147;

  private static final int LAYOUT_VIEWNOTIFICATION = 148;

  private static final int LAYOUT_VIEWORDER = 149;

  private static final int LAYOUT_VIEWORDERWALLET = 150;

  /**
   * (151 - 1) / 50 = 3: view_payment_bnpl opens the fourth and last block, the one the switch in
   * getDataBinder reaches through case 3.
   */
  private static final int LAYOUT_VIEWPAYMENTBNPL = 151;

  private static final int LAYOUT_VIEWPAYMENTMETHOD = 152;

  private static final int LAYOUT_VIEWPAYMENTPROVIDER = 153;

  private static final int LAYOUT_VIEWPAYMENTPROVIDERAUTOCOMPLETE = 154;

  private static final int LAYOUT_VIEWPAYMENTPROVIDERS = 155;

  private static final int LAYOUT_VIEWPENDINGREQUESTEDPRODUCT = 156;

  private static final int LAYOUT_VIEWPRODUCT = 157;

  private static final int LAYOUT_VIEWPRODUCTIMAGE = 158;

  private static final int LAYOUT_VIEWPRODUCTPRICE = 159;

  private static final int LAYOUT_VIEWPRODUCTSIZECOLOR = 160;

  private static final int LAYOUT_VIEWPRODUCTVIDEO = 161;

  private static final int LAYOUT_VIEWPROMOCODE = 162;

  private static final int LAYOUT_VIEWRATINGBAR = 163;

  private static final int LAYOUT_VIEWRATINGSCONTAINER = 164;

  private static final int LAYOUT_VIEWREFUNDSTATUS = 165;

  private static final int LAYOUT_VIEWRELATEDPRODUCT = 166;

  private static final int LAYOUT_VIEWRELATEDPRODUCTS = 167;

  private static final int LAYOUT_VIEWREPORT = 168;

  private static final int LAYOUT_VIEWREQUESTPRODUCT = 169;

  private static final int LAYOUT_VIEWREVIEW = 170;

  private static final int LAYOUT_VIEWSCHEDULE = 171;

  private static final int LAYOUT_VIEWSCHEDULECATEGORY = 172;

  private static final int LAYOUT_VIEWSEARCHPRODUCT = 173;

  private static final int LAYOUT_VIEWSECTION = 174;

  private static final int LAYOUT_VIEWSELLERCONTAINER = 175;

  private static final int LAYOUT_VIEWSORT = 176;

  private static final int LAYOUT_VIEWSPEAKER = 177;

  private static final int LAYOUT_VIEWSUBCATEGORY = 178;

  private static final int LAYOUT_VIEWSUBORDER = 179;

  private static final int LAYOUT_VIEWSUBORDERPRODUCT = 180;

  private static final int LAYOUT_VIEWSUPPLIER = 181;

  private static final int LAYOUT_VIEWSUPPLIERFILTER = 182;

  private static final int LAYOUT_VIEWSUPPLIERHOME = 183;

  private static final int LAYOUT_VIEWTHUMBNAIL = 184;

  private static final int LAYOUT_VIEWTICKET = 185;

  private static final int LAYOUT_VIEWTICKETEVENTHOME = 186;

  private static final int LAYOUT_VIEWTICKETHOME = 187;

  private static final int LAYOUT_VIEWTICKETIMAGE = 188;

  private static final int LAYOUT_VIEWTICKETITEM = 189;

  private static final int LAYOUT_VIEWTOOTHPICKCUSTOMDIALOG = 190;

  private static final int LAYOUT_VIEWUNAVAILABLEREQUESTEDPRODUCT = 191;

  private static final int LAYOUT_VIEWUSERDISCOUNT = 192;

  private static final int LAYOUT_VIEWVIDEOHOME = 193;

  /**
   * The highest local id. The ids run 1 to 194 with 14 unused, so 193 layouts are registered.
   */
  private static final int LAYOUT_VIEWWALLET = 194;

  /**
   * Holds one entry per layout, 193 in all, keyed by R.layout id. The values are the small local
   * ids above. The R ids themselves are too large and scattered to split into groups.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(193);

  static {
    // Runs once, when the class is initialized, before any method can read the table. Each key is
    // the R.layout id of a layout and each value the local id of that same layout, so the first
    // put makes R.layout.activity_article_sources map to 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_sources, LAYOUT_ACTIVITYARTICLESOURCES);
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts has no effect on lookups; they simply follow the local ids upward. A second put with a
    // key already present would replace the stored local id rather than add a row, so each layout
    // may appear only once here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_articles, LAYOUT_ACTIVITYARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bid, LAYOUT_ACTIVITYBID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bid_cart, LAYOUT_ACTIVITYBIDCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bnpl, LAYOUT_ACTIVITYBNPL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bnpl_payment, LAYOUT_ACTIVITYBNPLPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browser, LAYOUT_ACTIVITYBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkout, LAYOUT_ACTIVITYCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clinic, LAYOUT_ACTIVITYCLINIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clinics, LAYOUT_ACTIVITYCLINICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_profile, LAYOUT_ACTIVITYCOMPLETEPROFILE);
    // activity_crash takes 13 and the next put gives activity_event 15; no put stores 14, which is
    // why a lookup can never yield it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crash, LAYOUT_ACTIVITYCRASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event, LAYOUT_ACTIVITYEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_events, LAYOUT_ACTIVITYEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_detail, LAYOUT_ACTIVITYINQUIRYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_details, LAYOUT_ACTIVITYLISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lists, LAYOUT_ACTIVITYLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_permission, LAYOUT_ACTIVITYLOCATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_inquiry, LAYOUT_ACTIVITYMYINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_center, LAYOUT_ACTIVITYNOTIFICATIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_orders, LAYOUT_ACTIVITYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_method, LAYOUT_ACTIVITYPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_provider, LAYOUT_ACTIVITYPAYMENTPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_details, LAYOUT_ACTIVITYPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promo_code, LAYOUT_ACTIVITYPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rate_review, LAYOUT_ACTIVITYRATEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_request, LAYOUT_ACTIVITYREFUNDREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_request_product, LAYOUT_ACTIVITYREQUESTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_request_quotation, LAYOUT_ACTIVITYREQUESTQUOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_requested_product, LAYOUT_ACTIVITYREQUESTEDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reviews, LAYOUT_ACTIVITYREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanner, LAYOUT_ACTIVITYSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_schedules, LAYOUT_ACTIVITYSCHEDULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suborders, LAYOUT_ACTIVITYSUBORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplier, LAYOUT_ACTIVITYSUPPLIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplier_list, LAYOUT_ACTIVITYSUPPLIERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket, LAYOUT_ACTIVITYTICKET);
    // activity_wallet gets 50 and activity_wallet_instalment gets 51 on the next put, so these two
    // neighbouring layouts are bound by different group methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_instalment, LAYOUT_ACTIVITYWALLETINSTALMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_list, LAYOUT_ACTIVITYWALLETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_payment, LAYOUT_ACTIVITYWALLETPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_bid_status, LAYOUT_COMPONENTBIDSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_order, LAYOUT_COMPONENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_order_status, LAYOUT_COMPONENTORDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_barcode_bottom_sheet, LAYOUT_FRAGMENTADDBARCODEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_to_cart_bottom_sheet, LAYOUT_FRAGMENTADDTOCARTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bids, LAYOUT_FRAGMENTBIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bulk, LAYOUT_FRAGMENTBULK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bulk_quote_bottom_sheet, LAYOUT_FRAGMENTBULKQUOTEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_chooser_bottom_sheet, LAYOUT_FRAGMENTCOUNTRYCHOOSERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_list_bottom_sheet, LAYOUT_FRAGMENTCREATELISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_bottom_sheet, LAYOUT_FRAGMENTFILTERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finance, LAYOUT_FRAGMENTFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_promocode_bottom_sheet, LAYOUT_FRAGMENTFINDPROMOCODEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_ad, LAYOUT_FRAGMENTFULLAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hub, LAYOUT_FRAGMENTHUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_bottom_sheet, LAYOUT_FRAGMENTLANGUAGEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_access_bottom_sheet, LAYOUT_FRAGMENTLOCATIONACCESSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding_bottom_sheet, LAYOUT_FRAGMENTONBOARDINGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_status, LAYOUT_FRAGMENTORDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders, LAYOUT_FRAGMENTORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_provider_bottom_sheet, LAYOUT_FRAGMENTPAYMENTPROVIDERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_video, LAYOUT_FRAGMENTPRODUCTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_youtube, LAYOUT_FRAGMENTPRODUCTYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_problem_status, LAYOUT_FRAGMENTREPORTPROBLEMSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_product, LAYOUT_FRAGMENTREQUESTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_product_bottom_sheet, LAYOUT_FRAGMENTREQUESTPRODUCTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_product_status, LAYOUT_FRAGMENTREQUESTPRODUCTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_quotation_bottom_sheet, LAYOUT_FRAGMENTREQUESTQUOTATIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_quotation_status, LAYOUT_FRAGMENTREQUESTQUOTATIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_requested_products, LAYOUT_FRAGMENTREQUESTEDPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_bottom_sheet, LAYOUT_FRAGMENTSCHEDULEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_size_color, LAYOUT_FRAGMENTSELECTSIZECOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_suppliers, LAYOUT_FRAGMENTSUPPLIERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tut_on_boarding, LAYOUT_FRAGMENTTUTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_installment_bottom_sheet, LAYOUT_FRAGMENTWALLETINSTALLMENTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_main_header, LAYOUT_NAVMAINHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.orders_main_fragment, LAYOUT_ORDERSMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_control_view, LAYOUT_PLAYBACKCONTROLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ads, LAYOUT_VIEWADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_alert_error, LAYOUT_VIEWALERTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_alert_success, LAYOUT_VIEWALERTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_article, LAYOUT_VIEWARTICLE);
    // view_article_source is stored as 101, one past view_article at 100, which moves it from
    // bindSecondGroup into bindThirdGroup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_article_source, LAYOUT_VIEWARTICLESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_autocomplete_product, LAYOUT_VIEWAUTOCOMPLETEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_available_requested_product, LAYOUT_VIEWAVAILABLEREQUESTEDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bid, LAYOUT_VIEWBID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bid_cart_header, LAYOUT_VIEWBIDCARTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bid_cart_product, LAYOUT_VIEWBIDCARTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bid_product, LAYOUT_VIEWBIDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bnpl_entry, LAYOUT_VIEWBNPLENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_brand, LAYOUT_VIEWBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bulk, LAYOUT_VIEWBULK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bulk_quote_container, LAYOUT_VIEWBULKQUOTECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_home, LAYOUT_VIEWCALENDARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_header, LAYOUT_VIEWCARTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_list_product, LAYOUT_VIEWCARTLISTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_product, LAYOUT_VIEWCARTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_category, LAYOUT_VIEWCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chips_container, LAYOUT_VIEWCHIPSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_clinic, LAYOUT_VIEWCLINIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_clinic_type, LAYOUT_VIEWCLINICTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_country, LAYOUT_VIEWCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_alerter, LAYOUT_VIEWCUSTOMALERTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_error, LAYOUT_VIEWDIALOGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty, LAYOUT_VIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_event, LAYOUT_VIEWEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_event_home, LAYOUT_VIEWEVENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_event_home1, LAYOUT_VIEWEVENTHOME1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_favorite, LAYOUT_VIEWFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter, LAYOUT_VIEWFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_finance, LAYOUT_VIEWFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_find_promocode, LAYOUT_VIEWFINDPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_flash_sale, LAYOUT_VIEWFLASHSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_help_home, LAYOUT_VIEWHELPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hero_image, LAYOUT_VIEWHEROIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hero_image_slider, LAYOUT_VIEWHEROIMAGESLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hub, LAYOUT_VIEWHUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_included_product, LAYOUT_VIEWINCLUDEDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_inquiry, LAYOUT_VIEWINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_installment, LAYOUT_VIEWINSTALLMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_language, LAYOUT_VIEWLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list, LAYOUT_VIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_autocomplete_product, LAYOUT_VIEWLISTAUTOCOMPLETEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_color, LAYOUT_VIEWLISTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_product, LAYOUT_VIEWLISTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_product_header, LAYOUT_VIEWLISTPRODUCTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_search_product, LAYOUT_VIEWLISTSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_shimmer, LAYOUT_VIEWLISTSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_type, LAYOUT_VIEWLISTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_notification, LAYOUT_VIEWNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order, LAYOUT_VIEWORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_wallet, LAYOUT_VIEWORDERWALLET);
    // view_payment_bnpl is stored as 151, the first value that (id - 1) / 50 turns into 3;
    // view_order_wallet on the put above, at 150, still gives 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_bnpl, LAYOUT_VIEWPAYMENTBNPL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_method, LAYOUT_VIEWPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_provider, LAYOUT_VIEWPAYMENTPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_provider_auto_complete, LAYOUT_VIEWPAYMENTPROVIDERAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_providers, LAYOUT_VIEWPAYMENTPROVIDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pending_requested_product, LAYOUT_VIEWPENDINGREQUESTEDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product, LAYOUT_VIEWPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_image, LAYOUT_VIEWPRODUCTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_price, LAYOUT_VIEWPRODUCTPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_size_color, LAYOUT_VIEWPRODUCTSIZECOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_video, LAYOUT_VIEWPRODUCTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_promo_code, LAYOUT_VIEWPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rating_bar, LAYOUT_VIEWRATINGBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ratings_container, LAYOUT_VIEWRATINGSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_refund_status, LAYOUT_VIEWREFUNDSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_related_product, LAYOUT_VIEWRELATEDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_related_products, LAYOUT_VIEWRELATEDPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_report, LAYOUT_VIEWREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_request_product, LAYOUT_VIEWREQUESTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review, LAYOUT_VIEWREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_schedule, LAYOUT_VIEWSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_schedule_category, LAYOUT_VIEWSCHEDULECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_product, LAYOUT_VIEWSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_section, LAYOUT_VIEWSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_seller_container, LAYOUT_VIEWSELLERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sort, LAYOUT_VIEWSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_speaker, LAYOUT_VIEWSPEAKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sub_category, LAYOUT_VIEWSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_suborder, LAYOUT_VIEWSUBORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_suborder_product, LAYOUT_VIEWSUBORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_supplier, LAYOUT_VIEWSUPPLIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_supplier_filter, LAYOUT_VIEWSUPPLIERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_supplier_home, LAYOUT_VIEWSUPPLIERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_thumbnail, LAYOUT_VIEWTHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ticket, LAYOUT_VIEWTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ticket_event_home, LAYOUT_VIEWTICKETEVENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ticket_home, LAYOUT_VIEWTICKETHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ticket_image, LAYOUT_VIEWTICKETIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ticket_item, LAYOUT_VIEWTICKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toothpick_custom_dialog, LAYOUT_VIEWTOOTHPICKCUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_unavailable_requested_product, LAYOUT_VIEWUNAVAILABLEREQUESTEDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_discount, LAYOUT_VIEWUSERDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_home, LAYOUT_VIEWVIDEOHOME);
    // After this put the table holds its full 193 rows and nothing adds to it later, so a layout
    // left out of this block can never be bound through the single-view getDataBinder, which
    // returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_wallet, LAYOUT_VIEWWALLET);
  }

  /**
   * Lists the mappers the data binding library should consult besides this one: one from
   * androidx.databinding.library.baseAdapters and one from me.codeline.library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below. A fresh ArrayList is built on every call, so a
    // caller that changes the returned list does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Each call constructs new mapper instances; this method keeps no reference to them and caches
    // nothing.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.codeline.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Finds the binding for a single root view in three steps: R.layout id to local id, local id to
   * group method, then tag check and construction inside that group. It returns null only when
   * layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; for a registered layout it either returns a new
   * binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: R.layout.view_wallet gives 194 and R.layout.activity_bid gives 3; an id that
    // was never put gives the miss value.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies between 1 and 194, so this test passes for exactly the 193
    // registered layouts. An unregistered layout skips the tag check entirely and ends at the
    // final return null, even when its view has no tag.
    if(localizedLayoutId > 0) {
      // The view is read only inside this branch, so a null view fails here with a
      // NullPointerException for a registered layout but is never touched for an unregistered one.
      final Object tag = view.getTag();
      // A missing tag is rejected before any group method runs, so the group methods can take a
      // non-null tag for granted. The type differs from the IllegalArgumentException the groups
      // throw for a tag that is present but wrong, so callers can tell the two failures apart.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per binding method
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50 land here. Subtracting one keeps 50 in this block: (50 - 1) / 50 = 0,
        // whereas 50 / 50 would be 1 and would send activity_wallet to bindSecondGroup, which has
        // no case for it and would return null.
        case 0: {
          return bindFirstGroup(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1, while 101 already gives 2.
        case 1: {
          return bindSecondGroup(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150, for example view_notification at 148 gives 147 / 50 = 2.
        case 2: {
          return bindThirdGroup(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200; the highest id, 194, gives 193 / 50 = 3. An id of 201 or more would give
        // 4, which no case in this switch handles, so it would drop through to the return null
        // below without reaching any group method.
        case 3: {
          return bindFourthGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for unregistered layout ids: every local id the table can return falls in
    // blocks 0 to 3, and each group method returns or throws for each id it receives.
    return null;
  }

  /**
   * Handles local ids 1 to 50, which covers every activity_ layout up to activity_wallet. For each
   * case it compares the tag with that layout's literal and, on a match, constructs and returns a
   * new binding over the view with the given component; on a mismatch it throws
   * IllegalArgumentException. The tag arrives non-null because getDataBinder has already checked
   * it.
   */
  private  ViewDataBinding bindFirstGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Every case ends in a return or a throw, so no case falls through into the next, and case
    // order has no effect on which one runs.
    switch (localizedLayoutId) {
      // Local id 1, the lowest: (1 - 1) / 50 = 0 routes it here.
      case LAYOUT_ACTIVITYARTICLESOURCES: {
        // Calling equals on the literal rather than on tag means a tag of any type can be
        // compared; a tag that is not a String, such as an Integer, is never equal and goes to the
        // throw below.
        if ("layout/activity_article_sources_0".equals(tag)) {
          // A new object is built on every call, so binding the same view twice gives two distinct
          // binding instances.
          return new AppBarBinding(component, view);
        }
        // Reached only when the tag differs from the literal above. String concatenation turns the
        // tag into text through its toString, so a wrong String tag appears verbatim after
        // "Received: " in the message.
        throw new IllegalArgumentException("The tag for activity_article_sources is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARTICLES: {
        if ("layout/activity_articles_0".equals(tag)) {
          // The component is handed to the constructor exactly as getDataBinder received it; this
          // method does not check it for null or change it.
          return new SourcesFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_articles is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBID: {
        // Round trip for this case: getLayoutId("layout/activity_bid_0") returns
        // R.layout.activity_bid, the lookup turns that into 3, (3 - 1) / 50 = 0 picks this method,
        // and the literal matches, so BidDetailBindingImpl is built.
        if ("layout/activity_bid_0".equals(tag)) {
          return new BidDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bid is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBIDCART: {
        if ("layout/activity_bid_cart_0".equals(tag)) {
          return new BidCartBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bid_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBNPL: {
        if ("layout/activity_bnpl_0".equals(tag)) {
          // Which class is built depends only on the case the local id selects; the tag check only
          // confirms that the view carries the tag of the layout being asked for.
          return new BNPLActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bnpl is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBNPLPAYMENT: {
        if ("layout/activity_bnpl_payment_0".equals(tag)) {
          return new FragmentBnplFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bnpl_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBROWSER: {
        if ("layout/activity_browser_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCART: {
        if ("layout/activity_cart_0".equals(tag)) {
          return new CartBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKOUT: {
        if ("layout/activity_checkout_0".equals(tag)) {
          return new CheckoutSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLINIC: {
        if ("layout/activity_clinic_0".equals(tag)) {
          return new ClinicFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clinic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLINICS: {
        if ("layout/activity_clinics_0".equals(tag)) {
          return new RefreshableListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clinics is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLETEPROFILE: {
        if ("layout/activity_complete_profile_0".equals(tag)) {
          return new EditProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_profile is invalid. Received: " + tag);
      }
      // This case and the one for 15 below are adjacent in the switch: with no case between them
      // the method holds 49 cases, one fewer than its block allows.
      case  LAYOUT_ACTIVITYCRASH: {
        if ("layout/activity_crash_0".equals(tag)) {
          return new ButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENT: {
        if ("layout/activity_event_0".equals(tag)) {
          return new EventDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTS: {
        if ("layout/activity_events_0".equals(tag)) {
          return new ToolbarRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_events is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAVORITE: {
        if ("layout/activity_favorite_0".equals(tag)) {
          return new ListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new MainActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINQUIRYDETAIL: {
        if ("layout/activity_inquiry_detail_0".equals(tag)) {
          return new InquiryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inquiry_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLISTDETAILS: {
        if ("layout/activity_list_details_0".equals(tag)) {
          return new ActivityMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLISTS: {
        if ("layout/activity_lists_0".equals(tag)) {
          return new ShimmerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lists is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCATIONPERMISSION: {
        if ("layout/activity_location_permission_0".equals(tag)) {
          return new ProductCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAP: {
        if ("layout/activity_map_0".equals(tag)) {
          return new PinConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYINQUIRY: {
        if ("layout/activity_my_inquiry_0".equals(tag)) {
          return new CoordinatorListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_inquiry is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONCENTER: {
        if ("layout/activity_notification_center_0".equals(tag)) {
          return new NotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_on_boarding_0".equals(tag)) {
          return new ViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAILS: {
        if ("layout/activity_order_details_0".equals(tag)) {
          return new OrderDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERS: {
        if ("layout/activity_orders_0".equals(tag)) {
          return new BulkFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTMETHOD: {
        if ("layout/activity_payment_method_0".equals(tag)) {
          return new CheckoutOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTPROVIDER: {
        if ("layout/activity_payment_provider_0".equals(tag)) {
          return new ListScreenBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_provider is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTDETAILS: {
        if ("layout/activity_product_details_0".equals(tag)) {
          return new ProductDetailBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new RegistrationFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROMOCODE: {
        if ("layout/activity_promo_code_0".equals(tag)) {
          return new PromoCodeScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_promo_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRATEREVIEW: {
        if ("layout/activity_rate_review_0".equals(tag)) {
          return new ProductReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rate_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFUNDREQUEST: {
        if ("layout/activity_refund_request_0".equals(tag)) {
          return new ActivityRefundRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refund_request is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREQUESTPRODUCT: {
        if ("layout/activity_request_product_0".equals(tag)) {
          return new OrderListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_request_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREQUESTQUOTATION: {
        if ("layout/activity_request_quotation_0".equals(tag)) {
          return new ProductDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_request_quotation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREQUESTEDPRODUCT: {
        if ("layout/activity_requested_product_0".equals(tag)) {
          return new ProductRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_requested_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEWS: {
        if ("layout/activity_reviews_0".equals(tag)) {
          return new RefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reviews is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANNER: {
        if ("layout/activity_scanner_0".equals(tag)) {
          return new CameraPreviewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHEDULES: {
        if ("layout/activity_schedules_0".equals(tag)) {
          return new CategoryFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_schedules is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new LocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBORDERS: {
        if ("layout/activity_suborders_0".equals(tag)) {
          return new EmptyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_suborders is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLIER: {
        if ("layout/activity_supplier_0".equals(tag)) {
          return new SupplierDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supplier is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLIERLIST: {
        if ("layout/activity_supplier_list_0".equals(tag)) {
          return new SearchBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supplier_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTICKET: {
        if ("layout/activity_ticket_0".equals(tag)) {
          return new ActivityTicketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLET: {
        // The tags of activity_wallet_instalment, activity_wallet_list and activity_wallet_payment
        // all begin the same way as this literal but are tested in bindSecondGroup; equals
        // compares whole strings, so none of them passes this check.
        if ("layout/activity_wallet_0".equals(tag)) {
          return new ActivityWalletBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
      }
    }
    // Unreachable for the ids routed here: of 1 to 50 only 14 lacks a case, and the lookup never
    // produces 14.
    return null;
  }

  /**
   * Handles local ids 51 to 100, one case for each of those 50 ids, in the same
   * check-then-construct pattern as bindFirstGroup. The cases run from the last three activity_
   * layouts through the component_, fragment_, nav_, orders_ and playback_ layouts to the first
   * four view_ layouts.
   */
  private  ViewDataBinding bindSecondGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // (51 - 1) / 50 = 1 makes this the lowest id that reaches this method.
      case  LAYOUT_ACTIVITYWALLETINSTALMENT: {
        if ("layout/activity_wallet_instalment_0".equals(tag)) {
          return new OrderDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_instalment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLETLIST: {
        if ("layout/activity_wallet_list_0".equals(tag)) {
          return new SwipeRefreshBinding(component, view);
        }
        // Mismatch example: a view tagged "layout/activity_wallet_0" passed with
        // R.layout.activity_wallet_list reaches this case as id 52 and throws, with
        // activity_wallet_list and "Received: layout/activity_wallet_0" in the message.
        throw new IllegalArgumentException("The tag for activity_wallet_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLETPAYMENT: {
        if ("layout/activity_wallet_payment_0".equals(tag)) {
          return new WalletPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTBIDSTATUS: {
        if ("layout/component_bid_status_0".equals(tag)) {
          return new BidItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for component_bid_status is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTORDER: {
        if ("layout/component_order_0".equals(tag)) {
          return new AmountItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_order is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTORDERSTATUS: {
        if ("layout/component_order_status_0".equals(tag)) {
          return new OrderItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for component_order_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDBARCODEBOTTOMSHEET: {
        if ("layout/fragment_add_barcode_bottom_sheet_0".equals(tag)) {
          return new BarcodeSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_barcode_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDTOCARTBOTTOMSHEET: {
        if ("layout/fragment_add_to_cart_bottom_sheet_0".equals(tag)) {
          return new OptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_to_cart_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIDS: {
        if ("layout/fragment_bids_0".equals(tag)) {
          return new SwipeListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bids is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBULK: {
        if ("layout/fragment_bulk_0".equals(tag)) {
          return new BulkFragmentBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bulk is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBULKQUOTEBOTTOMSHEET: {
        if ("layout/fragment_bulk_quote_bottom_sheet_0".equals(tag)) {
          return new BulkFragmentBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bulk_quote_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUNTRYCHOOSERBOTTOMSHEET: {
        if ("layout/fragment_country_chooser_bottom_sheet_0".equals(tag)) {
          return new ImageListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_country_chooser_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATELISTBOTTOMSHEET: {
        if ("layout/fragment_create_list_bottom_sheet_0".equals(tag)) {
          return new ProductEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_list_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTER: {
        // The literal for fragment_filter and the one for fragment_filter_bottom_sheet in the next
        // case share their start, but each case accepts only its own full string, so a view with
        // either tag is rejected by the other case.
        if ("layout/fragment_filter_0".equals(tag)) {
          return new FilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERBOTTOMSHEET: {
        if ("layout/fragment_filter_bottom_sheet_0".equals(tag)) {
          return new FilterOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINANCE: {
        if ("layout/fragment_finance_0".equals(tag)) {
          return new FinanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_finance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDPROMOCODEBOTTOMSHEET: {
        if ("layout/fragment_find_promocode_bottom_sheet_0".equals(tag)) {
          return new SimpleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_promocode_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFULLAD: {
        if ("layout/fragment_full_ad_0".equals(tag)) {
          return new ProgressButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHUB: {
        if ("layout/fragment_hub_0".equals(tag)) {
          return new CardItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hub is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANGUAGEBOTTOMSHEET: {
        if ("layout/fragment_language_bottom_sheet_0".equals(tag)) {
          return new LanguageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATIONACCESSBOTTOMSHEET: {
        if ("layout/fragment_location_access_bottom_sheet_0".equals(tag)) {
          return new ToolbarItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_access_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDING: {
        if ("layout/fragment_on_boarding_0".equals(tag)) {
          return new LottieItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGBOTTOMSHEET: {
        if ("layout/fragment_on_boarding_bottom_sheet_0".equals(tag)) {
          return new CardActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERSTATUS: {
        if ("layout/fragment_order_status_0".equals(tag)) {
          return new ActionButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERS: {
        if ("layout/fragment_orders_0".equals(tag)) {
          return new OrdersFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTPROVIDERBOTTOMSHEET: {
        if ("layout/fragment_payment_provider_bottom_sheet_0".equals(tag)) {
          return new TitleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_provider_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTVIDEO: {
        if ("layout/fragment_product_video_0".equals(tag)) {
          return new VideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTYOUTUBE: {
        if ("layout/fragment_product_youtube_0".equals(tag)) {
          return new YoutubeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_youtube is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORT: {
        if ("layout/fragment_report_0".equals(tag)) {
          return new MessageInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORTPROBLEMSTATUS: {
        if ("layout/fragment_report_problem_status_0".equals(tag)) {
          return new AppBarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_problem_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREQUESTPRODUCT: {
        if ("layout/fragment_request_product_0".equals(tag)) {
          return new ProductFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREQUESTPRODUCTBOTTOMSHEET: {
        if ("layout/fragment_request_product_bottom_sheet_0".equals(tag)) {
          return new FormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_product_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREQUESTPRODUCTSTATUS: {
        if ("layout/fragment_request_product_status_0".equals(tag)) {
          return new DescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_product_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREQUESTQUOTATIONBOTTOMSHEET: {
        if ("layout/fragment_request_quotation_bottom_sheet_0".equals(tag)) {
          return new CardActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_quotation_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREQUESTQUOTATIONSTATUS: {
        if ("layout/fragment_request_quotation_status_0".equals(tag)) {
          return new AppBarBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_quotation_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREQUESTEDPRODUCTS: {
        if ("layout/fragment_requested_products_0".equals(tag)) {
          return new RecyclerRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_requested_products is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULEBOTTOMSHEET: {
        if ("layout/fragment_schedule_bottom_sheet_0".equals(tag)) {
          return new DayTimePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTSIZECOLOR: {
        if ("layout/fragment_select_size_color_0".equals(tag)) {
          return new ProductDetailBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_size_color is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOP: {
        if ("layout/fragment_shop_0".equals(tag)) {
          return new CatalogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPLIERS: {
        if ("layout/fragment_suppliers_0".equals(tag)) {
          return new SupplierListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_suppliers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTONBOARDING: {
        if ("layout/fragment_tut_on_boarding_0".equals(tag)) {
          return new ProductBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tut_on_boarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLETINSTALLMENTBOTTOMSHEET: {
        if ("layout/fragment_wallet_installment_bottom_sheet_0".equals(tag)) {
          return new ButtonRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_installment_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVMAINHEADER: {
        if ("layout/nav_main_header_0".equals(tag)) {
          return new UserProfileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_main_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERSMAINFRAGMENT: {
        if ("layout/orders_main_fragment_0".equals(tag)) {
          return new MainPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for orders_main_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYBACKCONTROLVIEW: {
        if ("layout/playback_control_view_0".equals(tag)) {
          return new PlayerControlsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for playback_control_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWADS: {
        if ("layout/view_ads_0".equals(tag)) {
          return new ImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ads is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALERTERROR: {
        if ("layout/view_alert_error_0".equals(tag)) {
          return new ProductCaptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_alert_error is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALERTSUCCESS: {
        if ("layout/view_alert_success_0".equals(tag)) {
          return new InfoRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_alert_success is invalid. Received: " + tag);
      }
      // Id 100 is the last case here; (100 - 1) / 50 = 1, while the next layout in name order,
      // view_article_source, is stored as 101 and handled by bindThirdGroup.
      case  LAYOUT_VIEWARTICLE: {
        if ("layout/view_article_0".equals(tag)) {
          return new ArticleItemBinding(component, view);
        }
        // The message names view_article, the layout this case belongs to, and appends whatever
        // tag arrived, so it shows both the layout that was expected and the tag that was found.
        throw new IllegalArgumentException("The tag for view_article is invalid. Received: " + tag);
      }
    }
    // Unreachable for the ids routed here, since each of 51 to 100 has a case that returns or
    // throws.
    return null;
  }

  /**
   * Handles local ids 101 to 150, all of them view_ layouts from view_article_source to
   * view_order_wallet, one case per id with no gap. Like the other group methods, it relies on
   * getDataBinder having already rejected a null tag and on the lookup never sending an id from
   * another block.
   */
  private  ViewDataBinding bindThirdGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // (101 - 1) / 50 = 2 makes this the lowest id routed here.
      case  LAYOUT_VIEWARTICLESOURCE: {
        if ("layout/view_article_source_0".equals(tag)) {
          return new CheckableItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_article_source is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAUTOCOMPLETEPRODUCT: {
        if ("layout/view_autocomplete_product_0".equals(tag)) {
          return new AlgoliaProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_autocomplete_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAVAILABLEREQUESTEDPRODUCT: {
        if ("layout/view_available_requested_product_0".equals(tag)) {
          return new RequestedProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_available_requested_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBID: {
        if ("layout/view_bid_0".equals(tag)) {
          return new BidDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bid is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBIDCARTHEADER: {
        if ("layout/view_bid_cart_header_0".equals(tag)) {
          return new BidCartHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bid_cart_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBIDCARTPRODUCT: {
        if ("layout/view_bid_cart_product_0".equals(tag)) {
          return new BidProductItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bid_cart_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBIDPRODUCT: {
        if ("layout/view_bid_product_0".equals(tag)) {
          return new BidProductItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bid_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBNPLENTRY: {
        if ("layout/view_bnpl_entry_0".equals(tag)) {
          return new ViewBnplEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bnpl_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBRAND: {
        if ("layout/view_brand_0".equals(tag)) {
          return new BrandItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBULK: {
        if ("layout/view_bulk_0".equals(tag)) {
          return new BulkProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bulk is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBULKQUOTECONTAINER: {
        if ("layout/view_bulk_quote_container_0".equals(tag)) {
          return new ProductItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bulk_quote_container is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCALENDARHOME: {
        if ("layout/view_calendar_home_0".equals(tag)) {
          return new ProductCalendarItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_calendar_home is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCARTHEADER: {
        if ("layout/view_cart_header_0".equals(tag)) {
          return new CartHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCARTLISTPRODUCT: {
        if ("layout/view_cart_list_product_0".equals(tag)) {
          return new UserListProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart_list_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCARTPRODUCT: {
        if ("layout/view_cart_product_0".equals(tag)) {
          return new CartItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCATEGORY: {
        if ("layout/view_category_0".equals(tag)) {
          return new CategoryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_category is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHIPSCONTAINER: {
        if ("layout/view_chips_container_0".equals(tag)) {
          return new ProductPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chips_container is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCLINIC: {
        if ("layout/view_clinic_0".equals(tag)) {
          return new ClinicItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_clinic is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCLINICTYPE: {
        if ("layout/view_clinic_type_0".equals(tag)) {
          return new ClinicTypeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_clinic_type is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOUNTRY: {
        if ("layout/view_country_0".equals(tag)) {
          return new CountryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_country is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCUSTOMALERTER: {
        if ("layout/view_custom_alerter_0".equals(tag)) {
          return new ProgressItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_custom_alerter is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIALOGERROR: {
        if ("layout/view_dialog_error_0".equals(tag)) {
          return new SaveProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_error is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEMPTY: {
        if ("layout/view_empty_0".equals(tag)) {
          return new ProductTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEVENT: {
        if ("layout/view_event_0".equals(tag)) {
          return new EventItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_event is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEVENTHOME: {
        if ("layout/view_event_home_0".equals(tag)) {
          return new EventItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_event_home is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEVENTHOME1: {
        // The literal for view_event_home1 contains the digit before its ending, so the tag of
        // view_event_home does not equal it; each of these two adjacent ids, 125 and 126, accepts
        // only its own tag.
        if ("layout/view_event_home1_0".equals(tag)) {
          return new EventItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_event_home1 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFAVORITE: {
        if ("layout/view_favorite_0".equals(tag)) {
          return new ProductItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for view_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFILTER: {
        if ("layout/view_filter_0".equals(tag)) {
          return new FilterChipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFINANCE: {
        if ("layout/view_finance_0".equals(tag)) {
          return new CardButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_finance is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFINDPROMOCODE: {
        if ("layout/view_find_promocode_0".equals(tag)) {
          return new PromoCodeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_find_promocode is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFLASHSALE: {
        if ("layout/view_flash_sale_0".equals(tag)) {
          return new FlashSaleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_flash_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHELPHOME: {
        if ("layout/view_help_home_0".equals(tag)) {
          return new ProductHelpBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_help_home is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHEROIMAGE: {
        if ("layout/view_hero_image_0".equals(tag)) {
          return new HeroImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hero_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHEROIMAGESLIDER: {
        if ("layout/view_hero_image_slider_0".equals(tag)) {
          return new SliderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hero_image_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHUB: {
        if ("layout/view_hub_0".equals(tag)) {
          return new HubSectionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hub is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINCLUDEDPRODUCT: {
        if ("layout/view_included_product_0".equals(tag)) {
          return new ProductCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_included_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINQUIRY: {
        if ("layout/view_inquiry_0".equals(tag)) {
          return new InquiryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_inquiry is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINSTALLMENT: {
        if ("layout/view_installment_0".equals(tag)) {
          return new InstallmentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_installment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLANGUAGE: {
        if ("layout/view_language_0".equals(tag)) {
          return new LanguageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_language is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLIST: {
        // Local id 140, (140 - 1) / 50 = 2. The seven view_list_ layouts after it take 141 to 147
        // and so stay in this same method.
        if ("layout/view_list_0".equals(tag)) {
          return new SwipeItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLISTAUTOCOMPLETEPRODUCT: {
        if ("layout/view_list_autocomplete_product_0".equals(tag)) {
          return new AlgoliaProductCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_autocomplete_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLISTCOLOR: {
        if ("layout/view_list_color_0".equals(tag)) {
          return new FrameImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_color is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLISTPRODUCT: {
        if ("layout/view_list_product_0".equals(tag)) {
          return new UserListProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLISTPRODUCTHEADER: {
        if ("layout/view_list_product_header_0".equals(tag)) {
          return new ProductHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_product_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLISTSEARCHPRODUCT: {
        if ("layout/view_list_search_product_0".equals(tag)) {
          return new ProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_search_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLISTSHIMMER: {
        if ("layout/view_list_shimmer_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLISTTYPE: {
        if ("layout/view_list_type_0".equals(tag)) {
          return new PaymentOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_type is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNOTIFICATION: {
        if ("layout/view_notification_0".equals(tag)) {
          return new NotificationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWORDER: {
        if ("layout/view_order_0".equals(tag)) {
          return new ViewOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWORDERWALLET: {
        // Id 150 is the top of this block: (150 - 1) / 50 = 2, while view_payment_bnpl at 151
        // moves to bindFourthGroup.
        if ("layout/view_order_wallet_0".equals(tag)) {
          return new CurrencyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_wallet is invalid. Received: " + tag);
      }
    }
    // Unreachable for the ids routed here, since each of 101 to 150 has a case that returns or
    // throws.
    return null;
  }

  /**
   * Handles local ids 151 to 194, 44 cases in a block that has room for 151 to 200. The ids 195 to
   * 200 have no constant and no case; the lookup stores none of them, so none arrives here.
   */
  private  ViewDataBinding bindFourthGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // Five view_payment_ layouts take 151 to 155 in name order, from view_payment_bnpl to
      // view_payment_providers, and all of them are bound in this method.
      case  LAYOUT_VIEWPAYMENTBNPL: {
        if ("layout/view_payment_bnpl_0".equals(tag)) {
          return new PaymentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_bnpl is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAYMENTMETHOD: {
        if ("layout/view_payment_method_0".equals(tag)) {
          return new PaymentMethodItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAYMENTPROVIDER: {
        if ("layout/view_payment_provider_0".equals(tag)) {
          return new RadioProviderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_provider is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAYMENTPROVIDERAUTOCOMPLETE: {
        if ("layout/view_payment_provider_auto_complete_0".equals(tag)) {
          return new PaymentProviderBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_provider_auto_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAYMENTPROVIDERS: {
        if ("layout/view_payment_providers_0".equals(tag)) {
          return new ViewPaymentProvidersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_providers is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPENDINGREQUESTEDPRODUCT: {
        if ("layout/view_pending_requested_product_0".equals(tag)) {
          return new RequestedProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pending_requested_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCT: {
        if ("layout/view_product_0".equals(tag)) {
          return new BundleProductCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTIMAGE: {
        if ("layout/view_product_image_0".equals(tag)) {
          return new ProductImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTPRICE: {
        if ("layout/view_product_price_0".equals(tag)) {
          return new ProductPriceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_price is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTSIZECOLOR: {
        if ("layout/view_product_size_color_0".equals(tag)) {
          return new ProductVariantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_size_color is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTVIDEO: {
        if ("layout/view_product_video_0".equals(tag)) {
          return new VideoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_video is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROMOCODE: {
        if ("layout/view_promo_code_0".equals(tag)) {
          return new PromoCodeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_promo_code is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRATINGBAR: {
        if ("layout/view_rating_bar_0".equals(tag)) {
          return new ProductRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rating_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRATINGSCONTAINER: {
        if ("layout/view_ratings_container_0".equals(tag)) {
          return new ProductRatingBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ratings_container is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREFUNDSTATUS: {
        if ("layout/view_refund_status_0".equals(tag)) {
          return new PaymentRefundItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_refund_status is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRELATEDPRODUCT: {
        if ("layout/view_related_product_0".equals(tag)) {
          return new ProductItemBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for view_related_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRELATEDPRODUCTS: {
        if ("layout/view_related_products_0".equals(tag)) {
          return new RelatedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_related_products is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREPORT: {
        if ("layout/view_report_0".equals(tag)) {
          return new RadioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_report is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREQUESTPRODUCT: {
        if ("layout/view_request_product_0".equals(tag)) {
          return new ProductDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_request_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREVIEW: {
        if ("layout/view_review_0".equals(tag)) {
          return new ReviewItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_review is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCHEDULE: {
        if ("layout/view_schedule_0".equals(tag)) {
          return new ScheduleItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCHEDULECATEGORY: {
        if ("layout/view_schedule_category_0".equals(tag)) {
          return new CategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_schedule_category is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHPRODUCT: {
        if ("layout/view_search_product_0".equals(tag)) {
          return new ProductPriceBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSECTION: {
        if ("layout/view_section_0".equals(tag)) {
          return new ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSELLERCONTAINER: {
        if ("layout/view_seller_container_0".equals(tag)) {
          return new SellerProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_seller_container is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSORT: {
        if ("layout/view_sort_0".equals(tag)) {
          return new SortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSPEAKER: {
        if ("layout/view_speaker_0".equals(tag)) {
          return new SpeakerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_speaker is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSUBCATEGORY: {
        if ("layout/view_sub_category_0".equals(tag)) {
          return new CategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sub_category is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSUBORDER: {
        if ("layout/view_suborder_0".equals(tag)) {
          return new SuborderSupplierBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_suborder is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSUBORDERPRODUCT: {
        if ("layout/view_suborder_product_0".equals(tag)) {
          return new SuborderProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_suborder_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSUPPLIER: {
        if ("layout/view_supplier_0".equals(tag)) {
          return new SupplierBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_supplier is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSUPPLIERFILTER: {
        if ("layout/view_supplier_filter_0".equals(tag)) {
          return new ReviewCheckBoxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_supplier_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSUPPLIERHOME: {
        if ("layout/view_supplier_home_0".equals(tag)) {
          return new SupplierItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_supplier_home is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTHUMBNAIL: {
        if ("layout/view_thumbnail_0".equals(tag)) {
          return new ProductItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_thumbnail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTICKET: {
        if ("layout/view_ticket_0".equals(tag)) {
          return new TicketDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTICKETEVENTHOME: {
        if ("layout/view_ticket_event_home_0".equals(tag)) {
          return new TicketItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ticket_event_home is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTICKETHOME: {
        if ("layout/view_ticket_home_0".equals(tag)) {
          return new ViewTicketHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ticket_home is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTICKETIMAGE: {
        if ("layout/view_ticket_image_0".equals(tag)) {
          return new ProductImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ticket_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTICKETITEM: {
        if ("layout/view_ticket_item_0".equals(tag)) {
          return new SwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ticket_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOOTHPICKCUSTOMDIALOG: {
        if ("layout/view_toothpick_custom_dialog_0".equals(tag)) {
          return new AnimationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toothpick_custom_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUNAVAILABLEREQUESTEDPRODUCT: {
        // The three requested-product item layouts are split by name order alone:
        // view_available_requested_product at 103 gives 102 / 50 = 2 and is bound in
        // bindThirdGroup, while view_pending_requested_product at 156 and this one at 191 give 3
        // and are bound here.
        if ("layout/view_unavailable_requested_product_0".equals(tag)) {
          return new RequestedProductItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_unavailable_requested_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUSERDISCOUNT: {
        if ("layout/view_user_discount_0".equals(tag)) {
          return new UserDiscountBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEOHOME: {
        if ("layout/view_video_home_0".equals(tag)) {
          return new ProductVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_home is invalid. Received: " + tag);
      }
      // view_wallet is local id 194, the highest id.
      case  LAYOUT_VIEWWALLET: {
        if ("layout/view_wallet_0".equals(tag)) {
          return new WalletItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_wallet is invalid. Received: " + tag);
      }
    }
    // Reached only for an id in 151 to 200 without a case, that is 195 to 200; since the lookup
    // stores none of those, getDataBinder never gets here.
    return null;
  }

  /**
   * Serves the variant that passes several root views at once. For a registered layout it insists
   * that the first view has a tag and then returns null; no layout in this mapper is built from a
   * view array, so every path either throws or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps views[0] below from
    // failing with an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts get the tag check; for any other layout the method goes straight to
    // the final return null.
    if(localizedLayoutId > 0) {
      // Only the first element is read; the tags of the other views are never examined, and a null
      // first element would fail here with a NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception and message as the single-view method, so a missing tag reads the same
        // whichever getDataBinder is called.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached after a passing tag check as well, so a caller gets null for every layout here,
    // registered or not.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id. The result is the resource id, not a local id, so
   * it can be handed to the single-view getDataBinder as layoutId, where INTERNAL_LAYOUT_ID_LOOKUP
   * turns it into the local id.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts null as a key and would return null for it, which would also end as 0, so
    // this guard does not change the result; it only returns 0 sooner.
    if (tag == null) {
      return 0;
    }
    // Touching sKeys here is what first loads InnerLayoutIdLookup. The 193-entry map is filled
    // only when getLayoutId is first called, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing: returning tmpVal directly as an int would throw
    // NullPointerException for an unknown tag. Example: "layout/view_wallet_0" returns
    // R.layout.view_wallet, while "layout/view_wallet_1" is not a key and returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for localId in InnerBrLookup: "_all" for 0 and null for every other
   * id, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block; later calls only read the
    // table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Kept as a nested holder class so that its table is built on first use rather than when
   * DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 fits the single entry put below; it is only an initial size, and the array
     * grows if more entries are put.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-R.layout map used only by getLayoutId. It is filled independently of
   * INTERNAL_LAYOUT_ID_LOOKUP, so a layout has to appear in both tables, and have a constant and a
   * case, to be both found by its tag and bound.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 193 layouts. Each key must be exactly the tag string tested in the bind
     * methods, or getLayoutId returns 0 for a tag that getDataBinder accepts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(193);

    static {
      // Each value is the same R.layout id that INTERNAL_LAYOUT_ID_LOOKUP uses as a key, so tag,
      // R.layout id and local id form a chain: "layout/activity_article_sources_0" gives
      // R.layout.activity_article_sources, which the outer table turns into 1.
      sKeys.put("layout/activity_article_sources_0", R.layout.activity_article_sources);
      // HashMap lookups do not depend on insertion order, and a repeated key would overwrite the
      // earlier value rather than add an entry, so each tag may be put only once.
      sKeys.put("layout/activity_articles_0", R.layout.activity_articles);
      sKeys.put("layout/activity_bid_0", R.layout.activity_bid);
      sKeys.put("layout/activity_bid_cart_0", R.layout.activity_bid_cart);
      sKeys.put("layout/activity_bnpl_0", R.layout.activity_bnpl);
      sKeys.put("layout/activity_bnpl_payment_0", R.layout.activity_bnpl_payment);
      sKeys.put("layout/activity_browser_0", R.layout.activity_browser);
      sKeys.put("layout/activity_cart_0", R.layout.activity_cart);
      sKeys.put("layout/activity_checkout_0", R.layout.activity_checkout);
      sKeys.put("layout/activity_clinic_0", R.layout.activity_clinic);
      sKeys.put("layout/activity_clinics_0", R.layout.activity_clinics);
      sKeys.put("layout/activity_complete_profile_0", R.layout.activity_complete_profile);
      // activity_crash and activity_event are adjacent here with no gap: this map is keyed by
      // strings and never sees local ids, so the skipped 14 leaves no trace in it.
      sKeys.put("layout/activity_crash_0", R.layout.activity_crash);
      sKeys.put("layout/activity_event_0", R.layout.activity_event);
      sKeys.put("layout/activity_events_0", R.layout.activity_events);
      sKeys.put("layout/activity_favorite_0", R.layout.activity_favorite);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_inquiry_detail_0", R.layout.activity_inquiry_detail);
      sKeys.put("layout/activity_list_details_0", R.layout.activity_list_details);
      sKeys.put("layout/activity_lists_0", R.layout.activity_lists);
      sKeys.put("layout/activity_location_permission_0", R.layout.activity_location_permission);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_map_0", R.layout.activity_map);
      sKeys.put("layout/activity_my_inquiry_0", R.layout.activity_my_inquiry);
      sKeys.put("layout/activity_notification_center_0", R.layout.activity_notification_center);
      sKeys.put("layout/activity_on_boarding_0", R.layout.activity_on_boarding);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_orders_0", R.layout.activity_orders);
      sKeys.put("layout/activity_payment_method_0", R.layout.activity_payment_method);
      sKeys.put("layout/activity_payment_provider_0", R.layout.activity_payment_provider);
      sKeys.put("layout/activity_product_details_0", R.layout.activity_product_details);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_promo_code_0", R.layout.activity_promo_code);
      sKeys.put("layout/activity_rate_review_0", R.layout.activity_rate_review);
      sKeys.put("layout/activity_refund_request_0", R.layout.activity_refund_request);
      sKeys.put("layout/activity_request_product_0", R.layout.activity_request_product);
      sKeys.put("layout/activity_request_quotation_0", R.layout.activity_request_quotation);
      sKeys.put("layout/activity_requested_product_0", R.layout.activity_requested_product);
      sKeys.put("layout/activity_reviews_0", R.layout.activity_reviews);
      sKeys.put("layout/activity_scanner_0", R.layout.activity_scanner);
      sKeys.put("layout/activity_schedules_0", R.layout.activity_schedules);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_suborders_0", R.layout.activity_suborders);
      sKeys.put("layout/activity_supplier_0", R.layout.activity_supplier);
      sKeys.put("layout/activity_supplier_list_0", R.layout.activity_supplier_list);
      sKeys.put("layout/activity_ticket_0", R.layout.activity_ticket);
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
      sKeys.put("layout/activity_wallet_instalment_0", R.layout.activity_wallet_instalment);
      sKeys.put("layout/activity_wallet_list_0", R.layout.activity_wallet_list);
      sKeys.put("layout/activity_wallet_payment_0", R.layout.activity_wallet_payment);
      sKeys.put("layout/component_bid_status_0", R.layout.component_bid_status);
      sKeys.put("layout/component_order_0", R.layout.component_order);
      sKeys.put("layout/component_order_status_0", R.layout.component_order_status);
      sKeys.put("layout/fragment_add_barcode_bottom_sheet_0", R.layout.fragment_add_barcode_bottom_sheet);
      sKeys.put("layout/fragment_add_to_cart_bottom_sheet_0", R.layout.fragment_add_to_cart_bottom_sheet);
      sKeys.put("layout/fragment_bids_0", R.layout.fragment_bids);
      sKeys.put("layout/fragment_bulk_0", R.layout.fragment_bulk);
      sKeys.put("layout/fragment_bulk_quote_bottom_sheet_0", R.layout.fragment_bulk_quote_bottom_sheet);
      sKeys.put("layout/fragment_country_chooser_bottom_sheet_0", R.layout.fragment_country_chooser_bottom_sheet);
      sKeys.put("layout/fragment_create_list_bottom_sheet_0", R.layout.fragment_create_list_bottom_sheet);
      sKeys.put("layout/fragment_filter_0", R.layout.fragment_filter);
      sKeys.put("layout/fragment_filter_bottom_sheet_0", R.layout.fragment_filter_bottom_sheet);
      sKeys.put("layout/fragment_finance_0", R.layout.fragment_finance);
      sKeys.put("layout/fragment_find_promocode_bottom_sheet_0", R.layout.fragment_find_promocode_bottom_sheet);
      sKeys.put("layout/fragment_full_ad_0", R.layout.fragment_full_ad);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_hub_0", R.layout.fragment_hub);
      sKeys.put("layout/fragment_language_bottom_sheet_0", R.layout.fragment_language_bottom_sheet);
      sKeys.put("layout/fragment_location_access_bottom_sheet_0", R.layout.fragment_location_access_bottom_sheet);
      sKeys.put("layout/fragment_on_boarding_0", R.layout.fragment_on_boarding);
      sKeys.put("layout/fragment_on_boarding_bottom_sheet_0", R.layout.fragment_on_boarding_bottom_sheet);
      sKeys.put("layout/fragment_order_status_0", R.layout.fragment_order_status);
      sKeys.put("layout/fragment_orders_0", R.layout.fragment_orders);
      sKeys.put("layout/fragment_payment_provider_bottom_sheet_0", R.layout.fragment_payment_provider_bottom_sheet);
      sKeys.put("layout/fragment_product_video_0", R.layout.fragment_product_video);
      sKeys.put("layout/fragment_product_youtube_0", R.layout.fragment_product_youtube);
      sKeys.put("layout/fragment_report_0", R.layout.fragment_report);
      sKeys.put("layout/fragment_report_problem_status_0", R.layout.fragment_report_problem_status);
      sKeys.put("layout/fragment_request_product_0", R.layout.fragment_request_product);
      sKeys.put("layout/fragment_request_product_bottom_sheet_0", R.layout.fragment_request_product_bottom_sheet);
      sKeys.put("layout/fragment_request_product_status_0", R.layout.fragment_request_product_status);
      sKeys.put("layout/fragment_request_quotation_bottom_sheet_0", R.layout.fragment_request_quotation_bottom_sheet);
      sKeys.put("layout/fragment_request_quotation_status_0", R.layout.fragment_request_quotation_status);
      sKeys.put("layout/fragment_requested_products_0", R.layout.fragment_requested_products);
      sKeys.put("layout/fragment_schedule_bottom_sheet_0", R.layout.fragment_schedule_bottom_sheet);
      sKeys.put("layout/fragment_select_size_color_0", R.layout.fragment_select_size_color);
      sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
      sKeys.put("layout/fragment_suppliers_0", R.layout.fragment_suppliers);
      sKeys.put("layout/fragment_tut_on_boarding_0", R.layout.fragment_tut_on_boarding);
      sKeys.put("layout/fragment_wallet_installment_bottom_sheet_0", R.layout.fragment_wallet_installment_bottom_sheet);
      sKeys.put("layout/nav_main_header_0", R.layout.nav_main_header);
      sKeys.put("layout/orders_main_fragment_0", R.layout.orders_main_fragment);
      sKeys.put("layout/playback_control_view_0", R.layout.playback_control_view);
      sKeys.put("layout/view_ads_0", R.layout.view_ads);
      sKeys.put("layout/view_alert_error_0", R.layout.view_alert_error);
      sKeys.put("layout/view_alert_success_0", R.layout.view_alert_success);
      sKeys.put("layout/view_article_0", R.layout.view_article);
      sKeys.put("layout/view_article_source_0", R.layout.view_article_source);
      sKeys.put("layout/view_autocomplete_product_0", R.layout.view_autocomplete_product);
      sKeys.put("layout/view_available_requested_product_0", R.layout.view_available_requested_product);
      sKeys.put("layout/view_bid_0", R.layout.view_bid);
      sKeys.put("layout/view_bid_cart_header_0", R.layout.view_bid_cart_header);
      sKeys.put("layout/view_bid_cart_product_0", R.layout.view_bid_cart_product);
      sKeys.put("layout/view_bid_product_0", R.layout.view_bid_product);
      sKeys.put("layout/view_bnpl_entry_0", R.layout.view_bnpl_entry);
      sKeys.put("layout/view_brand_0", R.layout.view_brand);
      sKeys.put("layout/view_bulk_0", R.layout.view_bulk);
      sKeys.put("layout/view_bulk_quote_container_0", R.layout.view_bulk_quote_container);
      sKeys.put("layout/view_calendar_home_0", R.layout.view_calendar_home);
      sKeys.put("layout/view_cart_header_0", R.layout.view_cart_header);
      sKeys.put("layout/view_cart_list_product_0", R.layout.view_cart_list_product);
      sKeys.put("layout/view_cart_product_0", R.layout.view_cart_product);
      sKeys.put("layout/view_category_0", R.layout.view_category);
      sKeys.put("layout/view_chips_container_0", R.layout.view_chips_container);
      sKeys.put("layout/view_clinic_0", R.layout.view_clinic);
      sKeys.put("layout/view_clinic_type_0", R.layout.view_clinic_type);
      sKeys.put("layout/view_country_0", R.layout.view_country);
      sKeys.put("layout/view_custom_alerter_0", R.layout.view_custom_alerter);
      sKeys.put("layout/view_dialog_error_0", R.layout.view_dialog_error);
      sKeys.put("layout/view_empty_0", R.layout.view_empty);
      sKeys.put("layout/view_event_0", R.layout.view_event);
      sKeys.put("layout/view_event_home_0", R.layout.view_event_home);
      sKeys.put("layout/view_event_home1_0", R.layout.view_event_home1);
      sKeys.put("layout/view_favorite_0", R.layout.view_favorite);
      sKeys.put("layout/view_filter_0", R.layout.view_filter);
      sKeys.put("layout/view_finance_0", R.layout.view_finance);
      sKeys.put("layout/view_find_promocode_0", R.layout.view_find_promocode);
      sKeys.put("layout/view_flash_sale_0", R.layout.view_flash_sale);
      sKeys.put("layout/view_help_home_0", R.layout.view_help_home);
      sKeys.put("layout/view_hero_image_0", R.layout.view_hero_image);
      sKeys.put("layout/view_hero_image_slider_0", R.layout.view_hero_image_slider);
      sKeys.put("layout/view_hub_0", R.layout.view_hub);
      sKeys.put("layout/view_included_product_0", R.layout.view_included_product);
      sKeys.put("layout/view_inquiry_0", R.layout.view_inquiry);
      sKeys.put("layout/view_installment_0", R.layout.view_installment);
      sKeys.put("layout/view_language_0", R.layout.view_language);
      sKeys.put("layout/view_list_0", R.layout.view_list);
      sKeys.put("layout/view_list_autocomplete_product_0", R.layout.view_list_autocomplete_product);
      sKeys.put("layout/view_list_color_0", R.layout.view_list_color);
      sKeys.put("layout/view_list_product_0", R.layout.view_list_product);
      sKeys.put("layout/view_list_product_header_0", R.layout.view_list_product_header);
      sKeys.put("layout/view_list_search_product_0", R.layout.view_list_search_product);
      sKeys.put("layout/view_list_shimmer_0", R.layout.view_list_shimmer);
      sKeys.put("layout/view_list_type_0", R.layout.view_list_type);
      sKeys.put("layout/view_notification_0", R.layout.view_notification);
      sKeys.put("layout/view_order_0", R.layout.view_order);
      sKeys.put("layout/view_order_wallet_0", R.layout.view_order_wallet);
      sKeys.put("layout/view_payment_bnpl_0", R.layout.view_payment_bnpl);
      sKeys.put("layout/view_payment_method_0", R.layout.view_payment_method);
      sKeys.put("layout/view_payment_provider_0", R.layout.view_payment_provider);
      sKeys.put("layout/view_payment_provider_auto_complete_0", R.layout.view_payment_provider_auto_complete);
      sKeys.put("layout/view_payment_providers_0", R.layout.view_payment_providers);
      sKeys.put("layout/view_pending_requested_product_0", R.layout.view_pending_requested_product);
      sKeys.put("layout/view_product_0", R.layout.view_product);
      sKeys.put("layout/view_product_image_0", R.layout.view_product_image);
      sKeys.put("layout/view_product_price_0", R.layout.view_product_price);
      sKeys.put("layout/view_product_size_color_0", R.layout.view_product_size_color);
      sKeys.put("layout/view_product_video_0", R.layout.view_product_video);
      sKeys.put("layout/view_promo_code_0", R.layout.view_promo_code);
      sKeys.put("layout/view_rating_bar_0", R.layout.view_rating_bar);
      sKeys.put("layout/view_ratings_container_0", R.layout.view_ratings_container);
      sKeys.put("layout/view_refund_status_0", R.layout.view_refund_status);
      sKeys.put("layout/view_related_product_0", R.layout.view_related_product);
      sKeys.put("layout/view_related_products_0", R.layout.view_related_products);
      sKeys.put("layout/view_report_0", R.layout.view_report);
      sKeys.put("layout/view_request_product_0", R.layout.view_request_product);
      sKeys.put("layout/view_review_0", R.layout.view_review);
      sKeys.put("layout/view_schedule_0", R.layout.view_schedule);
      sKeys.put("layout/view_schedule_category_0", R.layout.view_schedule_category);
      sKeys.put("layout/view_search_product_0", R.layout.view_search_product);
      sKeys.put("layout/view_section_0", R.layout.view_section);
      sKeys.put("layout/view_seller_container_0", R.layout.view_seller_container);
      sKeys.put("layout/view_sort_0", R.layout.view_sort);
      sKeys.put("layout/view_speaker_0", R.layout.view_speaker);
      sKeys.put("layout/view_sub_category_0", R.layout.view_sub_category);
      sKeys.put("layout/view_suborder_0", R.layout.view_suborder);
      sKeys.put("layout/view_suborder_product_0", R.layout.view_suborder_product);
      sKeys.put("layout/view_supplier_0", R.layout.view_supplier);
      sKeys.put("layout/view_supplier_filter_0", R.layout.view_supplier_filter);
      sKeys.put("layout/view_supplier_home_0", R.layout.view_supplier_home);
      sKeys.put("layout/view_thumbnail_0", R.layout.view_thumbnail);
      sKeys.put("layout/view_ticket_0", R.layout.view_ticket);
      sKeys.put("layout/view_ticket_event_home_0", R.layout.view_ticket_event_home);
      sKeys.put("layout/view_ticket_home_0", R.layout.view_ticket_home);
      sKeys.put("layout/view_ticket_image_0", R.layout.view_ticket_image);
      sKeys.put("layout/view_ticket_item_0", R.layout.view_ticket_item);
      sKeys.put("layout/view_toothpick_custom_dialog_0", R.layout.view_toothpick_custom_dialog);
      sKeys.put("layout/view_unavailable_requested_product_0", R.layout.view_unavailable_requested_product);
      sKeys.put("layout/view_user_discount_0", R.layout.view_user_discount);
      sKeys.put("layout/view_video_home_0", R.layout.view_video_home);
      // The last of 193 puts; after it the map has one key for each layout registered in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_wallet_0", R.layout.view_wallet);
    }
  }
}
