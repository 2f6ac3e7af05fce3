/*
 * Holds final references to the views of one inflated offer detail layout, so screens reach them
 * by field instead of repeated lookups. inflate() builds the layout with no parent and passes it
 * to bind(), which runs the private constructor, and the constructor does every lookup once, at
 * construction. Two sub-cards are wrapped in ListItemTradeRequestBinding. The packaging and
 * address cards are wrapped in the nested PackagingCard and AddressCard holders, which look up
 * their own text views under their card. The object keeps no state besides these fields, so one
 * instance belongs to one inflated view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.ListItemTradeRequestBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

import com.project.sybelix.R;

/**
 * View binding for the offer detail layout (fragment_offer_detail), shared by the offer detail, request
 * matching and initiate-buy screens and the inward commodity details screen. Each screen uses only part
 * of its views; bind() looks every view up by id under the given root.
 */
public final class FragmentOfferDetailBinding implements ViewBinding {
  /**
   * The view bind() was given; getRoot() returns it, and every other field is found in its tree,
   * including the root itself, since findViewById also checks the view it is called on.
   */
  public final View rootView;

  public final MaterialToolbar toolbar;

  /**
   * Binding built over the commodity_card view; the constructor hands that lookup straight to
   * ListItemTradeRequestBinding.bind.
   */
  public final ListItemTradeRequestBinding commodityCard;

  /** A sent request's own card, in llOfferDetail; null in a layout without it (the seller's request matching). */
  public final ListItemTradeRequestBinding requestCard;

  /**
   * Its texts are found under the card view only, so a tv_package_type elsewhere in the layout is
   * never picked up.
   */
  public final PackagingCard packagingDetailsCard;

  /**
   * Its addressText is looked up inside the delivery address card, not across the whole layout.
   */
  public final AddressCard deliveryAddressCard;

  public final LinearLayoutCompat llOfferDetail;

  public final LinearLayoutCompat llQualityParams;

  public final MaterialCardView cardQualityCertificate;

  public final MaterialCardView cardQualityParameters;

  public final MaterialCardView cardCommodityPicture;

  public final MaterialCardView cardEvidence;

  public final MaterialCardView cardNearMarket;

  public final MaterialCardView cardBank;

  public final AppCompatImageView qualityCertificateImage;

  /**
   * Bound to recycler_view_quality_param; recyclerQualityParam below is a separate view with id
   * recycler_quality_param.
   */
  public final RecyclerView recyclerViewQualityParam;

  public final RecyclerView recyclerQualityParam;

  public final RecyclerView commodityImage;

  public final RecyclerView evidenceImage;

  public final RecyclerView recyclerViewPlans;

  public final MaterialTextView commodityImageTitle;

  public final MaterialTextView bankTransactionTitle;

  public final MaterialTextView bankAccountText;

  public final MaterialTextView nearMarketTv;

  public final MaterialTextView tvQuantityShipment;

  public final MaterialButton btnInitiateTrade;

  public final MaterialButton btnShipmentTrade;

  public final MaterialButton btnProceedTrade;

  public final MaterialButton btnExecuteRequest;

  public final MaterialButton btnShipmentPlanner;

  public final MaterialButton btnNext;

  public final MaterialButton cancelOfferButton;

  public final MaterialButton modifyOfferButton;

  public final CircularProgressIndicator progressBar;

  /**
   * A linear indicator with id progress_bar_2, distinct from the circular progressBar above.
   */
  public final LinearProgressIndicator progressBar2;

  public final TextInputLayout errorTotalQuantity;

  public final TextInputLayout errorBuyingPrice;

  public final TextInputLayout errorShipmentplanIn;

  public final TextInputEditText inputTotalQuantity;

  public final TextInputEditText inputSellingPricePerUnitSell;

  public final TextInputEditText inputShipmentPlanIn;

  public final TextInputEditText inputUnitofMeasure;

  public final TextInputLayout edtLotNumber;

  public final TextInputEditText inputLotNumber;

  public final TextInputLayout edtCidNumber;

  public final TextInputEditText inputCidNumber;

  public final TextInputLayout edtTruckNumber;

  public final TextInputEditText inputTruckNumber;

  public final TextInputLayout edtTotalWeight;

  public final TextInputEditText inputTotalWeight;

  public final TextInputLayout edtUnit;

  public final MaterialAutoCompleteTextView inputUnitMeasurement;

  public final TextInputLayout edtPackageType;

  public final MaterialAutoCompleteTextView inputPackageType;

  public final View emptyView;

  /** The packaging card: the card itself and its type and size texts. */
  public static final class PackagingCard {
    /**
     * The packaging card view itself, as passed to the constructor; the two text fields below are
     * its descendants.
     */
    public final MaterialCardView factoryCache;

    public final MaterialTextView tvPackageType;

    public final MaterialTextView tvPackageSize;

    /**
     * Searches only the card's subtree for both texts; a text id that is not inside the card
     * leaves that field null.
     */
    PackagingCard(MaterialCardView card) {
      factoryCache = card;
      tvPackageType = card.findViewById(R.id.tv_package_type);
      tvPackageSize = card.findViewById(R.id.tv_package_size);
    }
  }

  /** The delivery address card: the card itself and its address text. */
  public static final class AddressCard {
    public final MaterialCardView addressCard;

    public final MaterialTextView addressText;

    /**
     * The address text is searched for only within the given card view.
     */
    AddressCard(MaterialCardView card) {
      addressCard = card;
      addressText = card.findViewById(R.id.address_text);
    }
  }

  /**
   * Every field is final, so all lookups happen here once and none is repeated later. A field
   * filled by a plain findViewById whose id is absent from the inflated layout ends up null, which
   * lets screens that use only part of the layout share this class.
   */
  private FragmentOfferDetailBinding(View rootView) {
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
    // The commodity card's own rows are bound through ListItemTradeRequestBinding, working on the
    // view found under commodity_card.
    commodityCard = ListItemTradeRequestBinding.bind(rootView.findViewById(R.id.commodity_card));
    View request = rootView.findViewById(R.id.request_card);
    // findViewById gives null when request_card is not in the tree, and the ternary keeps that
    // null rather than calling bind on it, so callers check requestCard before use.
    requestCard = request == null ? null : ListItemTradeRequestBinding.bind(request);
    // The nested holders take the card view and do their own lookups inside it.
    packagingDetailsCard = new PackagingCard(rootView.findViewById(R.id.packaging_details_card));
    deliveryAddressCard = new AddressCard(rootView.findViewById(R.id.delivery_address_card));
    llOfferDetail = rootView.findViewById(R.id.ll_offer_detail);
    llQualityParams = rootView.findViewById(R.id.ll_quality_params);
    cardQualityCertificate = rootView.findViewById(R.id.card_quality_certificate);
    cardQualityParameters = rootView.findViewById(R.id.card_quality_parameters);
    cardCommodityPicture = rootView.findViewById(R.id.card_commodity_picture);
    cardEvidence = rootView.findViewById(R.id.card_evidence);
    cardNearMarket = rootView.findViewById(R.id.card_near_market);
    cardBank = rootView.findViewById(R.id.card_bank);
    qualityCertificateImage = rootView.findViewById(R.id.quality_certificate_image);
    recyclerViewQualityParam = rootView.findViewById(R.id.recycler_view_quality_param);
    recyclerQualityParam = rootView.findViewById(R.id.recycler_quality_param);
    commodityImage = rootView.findViewById(R.id.commodity_image);
    evidenceImage = rootView.findViewById(R.id.evidence_image);
    recyclerViewPlans = rootView.findViewById(R.id.recycler_view_plans);
    commodityImageTitle = rootView.findViewById(R.id.commodity_image_title);
    bankTransactionTitle = rootView.findViewById(R.id.bank_transaction_title);
    bankAccountText = rootView.findViewById(R.id.bank_account_text);
    nearMarketTv = rootView.findViewById(R.id.near_market_tv);
    tvQuantityShipment = rootView.findViewById(R.id.tv_quantity_shipment);
    btnInitiateTrade = rootView.findViewById(R.id.btn_initiate_trade);
    btnShipmentTrade = rootView.findViewById(R.id.btn_shipment_trade);
    btnProceedTrade = rootView.findViewById(R.id.btn_proceed_trade);
    btnExecuteRequest = rootView.findViewById(R.id.btn_execute_request);
    btnShipmentPlanner = rootView.findViewById(R.id.btn_shipment_planner);
    btnNext = rootView.findViewById(R.id.btn_next);
    cancelOfferButton = rootView.findViewById(R.id.cancel_offer_button);
    modifyOfferButton = rootView.findViewById(R.id.modify_offer_button);
    progressBar = rootView.findViewById(R.id.progress_bar);
    progressBar2 = rootView.findViewById(R.id.progress_bar_2);
    errorTotalQuantity = rootView.findViewById(R.id.error_total_quantity);
    errorBuyingPrice = rootView.findViewById(R.id.error_buying_price);
    errorShipmentplanIn = rootView.findViewById(R.id.error_shipmentplan_in);
    inputTotalQuantity = rootView.findViewById(R.id.input_total_quantity);
    inputSellingPricePerUnitSell = rootView.findViewById(R.id.input_selling_price_per_unit_sell);
    inputShipmentPlanIn = rootView.findViewById(R.id.input_shipment_plan_in);
    inputUnitofMeasure = rootView.findViewById(R.id.input_unitof_measure);
    edtLotNumber = rootView.findViewById(R.id.edt_lot_number);
    inputLotNumber = rootView.findViewById(R.id.input_lot_number);
    edtCidNumber = rootView.findViewById(R.id.edt_cid_number);
    inputCidNumber = rootView.findViewById(R.id.input_cid_number);
    edtTruckNumber = rootView.findViewById(R.id.edt_truck_number);
    inputTruckNumber = rootView.findViewById(R.id.input_truck_number);
    edtTotalWeight = rootView.findViewById(R.id.edt_total_weight);
    inputTotalWeight = rootView.findViewById(R.id.input_total_weight);
    edtUnit = rootView.findViewById(R.id.edt_unit);
    inputUnitMeasurement = rootView.findViewById(R.id.input_unit_measurement);
    edtPackageType = rootView.findViewById(R.id.edt_package_type);
    inputPackageType = rootView.findViewById(R.id.input_package_type);
    emptyView = rootView.findViewById(R.id.empty_view);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root is not added anywhere and its
   * XML layout parameters are not applied against a parent; the caller must place getRoot() in a
   * container itself.
   */
  public static FragmentOfferDetailBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_offer_detail, null, false));
  }

  /** Binds an inflated layout holding the views of fragment_offer_detail. */
  public static FragmentOfferDetailBinding bind(View rootView) {
    // Does no checks of its own; the constructor does all lookups, so each call builds a fresh
    // binding, even for the same root.
    return new FragmentOfferDetailBinding(rootView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
