/*
 * Connects the views of the layout R.layout.fragment_onenews_mine to typed, final fields, so
 * callers can reach each view without searching the view tree again. Control runs from inflate to
 * bind to the private constructor. inflate builds the tree and may attach it to a parent. bind
 * then finds all 73 ids under the root, and only when every one resolves does it hand the results
 * to the constructor. If any lookup fails, bind throws a NullPointerException that names that
 * resource, so a returned binding never holds a null view. The root must be a LinearLayout, and
 * getRoot returns it.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final reference per view, and an instance does not change after it is built. The
 * constructor is private, so bind is the only way to get an instance; both inflate overloads end
 * by calling it.
 */
public final class FragmentOnenewsMineBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives to that class. It is exposed
   * only through getRoot, which is the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of the 73 public view fields. Each is final and set once from bind's lookup of the
   * matching R.id, so it is non-null for the life of the binding.
   */
  @NonNull
  public final ImageView appAuthRight;

  @NonNull
  public final LinearLayout beanLayout;

  /**
   * FontTextView is a widget of this project. bind only requires that the view under this id be a
   * FontTextView or a subclass of it.
   */
  @NonNull
  public final FontTextView fentxt;

  @NonNull
  public final FontTextView foucstxt;

  @NonNull
  public final LinearLayout idBrowseHistory;

  @NonNull
  public final TextView idFollow;

  /**
   * Typed as CircleImageView rather than ImageView. If the layout puts a plain ImageView under
   * this id, bind throws ClassCastException during its lookup.
   */
  @NonNull
  public final CircleImageView idImgUserAvatar;

  /**
   * This one is a RelativeLayout while idLlNoLogin is a LinearLayout. The declared class of each
   * field must match its XML tag, or bind fails.
   */
  @NonNull
  public final RelativeLayout idLlLogin;

  @NonNull
  public final LinearLayout idLlNoLogin;

  @NonNull
  public final LinearLayout idMyCollection;

  @NonNull
  public final LinearLayout idMyConcerns;

  @NonNull
  public final TextView idRegister;

  @NonNull
  public final TextView idTvBeansNum;

  @NonNull
  public final TextView idTvBrowseNum;

  @NonNull
  public final TextView idTvCollectionNum;

  @NonNull
  public final TextView idTvConcernsNum;

  @NonNull
  public final TextView idTvToLogin;

  @NonNull
  public final FontTextView idTvUserMoney;

  @NonNull
  public final FontTextView idTvUserName;

  @NonNull
  public final FontTextView idTvUserScore;

  @NonNull
  public final ImageView ivAppAuth;

  @NonNull
  public final ImageView ivBeian;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMineAbout;

  @NonNull
  public final ImageView ivMineFeedback;

  @NonNull
  public final ImageView ivMineReport;

  @NonNull
  public final ImageView ivMineSetting;

  @NonNull
  public final ImageView ivNetNo;

  @NonNull
  public final ImageView ivNotRead;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivReview;

  /**
   * Declared as plain View, so a view of any class under this id passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout myBeans;

  @NonNull
  public final FontTextView myScore;

  @NonNull
  public final ImageView netNoRight;

  @NonNull
  public final TextView phoneLine;

  @NonNull
  public final ImageView phoneRight;

  @NonNull
  public final TextView reportLine;

  @NonNull
  public final TextView reviewLine;

  @NonNull
  public final ImageView right;

  @NonNull
  public final RelativeLayout rlAppAuth;

  @NonNull
  public final RelativeLayout rlBeian;

  @NonNull
  public final RelativeLayout rlMessage;

  /**
   * Although it shares the rl prefix with the RelativeLayout fields, this field is a TextView, and
   * bind checks it against TextView.
   */
  @NonNull
  public final TextView rlMessageLine;

  @NonNull
  public final RelativeLayout rlMineAbout;

  @NonNull
  public final RelativeLayout rlMineFeedback;

  @NonNull
  public final RelativeLayout rlMineReport;

  @NonNull
  public final RelativeLayout rlMineSetting;

  @NonNull
  public final RelativeLayout rlNetNo;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlReview;

  /**
   * bind sets no adapter or layout manager on this RecyclerView. Any such setup is left to the
   * layout or to the code that holds this binding.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final FontTextView selecttxt;

  @NonNull
  public final FontTextView signButton;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final RelativeLayout topBg;

  @NonNull
  public final FontTextView tvAppAuth;

  @NonNull
  public final FontTextView tvAppAuthNum;

  @NonNull
  public final FontTextView tvBeian;

  @NonNull
  public final FontTextView tvBeianNum;

  @NonNull
  public final FontTextView tvMessage;

  @NonNull
  public final FontTextView tvMineAbout;

  @NonNull
  public final FontTextView tvMineFeedback;

  @NonNull
  public final FontTextView tvMineReport;

  @NonNull
  public final FontTextView tvMineSetting;

  @NonNull
  public final FontTextView tvNetNo;

  @NonNull
  public final FontTextView tvNetNoNum;

  @NonNull
  public final FontTextView tvPhone;

  @NonNull
  public final FontTextView tvPhoneNum;

  @NonNull
  public final FontTextView tvReview;

  /**
   * Last field. Field order matches both the order of the constructor parameters and the order of
   * the lookups in bind.
   */
  @NonNull
  public final FontTextView userPage;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor makes no checks of its own and only stores the references.
   */
  private FragmentOnenewsMineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appAuthRight, @NonNull LinearLayout beanLayout,
      @NonNull FontTextView fentxt, @NonNull FontTextView foucstxt,
      @NonNull LinearLayout idBrowseHistory, @NonNull TextView idFollow,
      @NonNull CircleImageView idImgUserAvatar, @NonNull RelativeLayout idLlLogin,
      @NonNull LinearLayout idLlNoLogin, @NonNull LinearLayout idMyCollection,
      @NonNull LinearLayout idMyConcerns, @NonNull TextView idRegister,
      @NonNull TextView idTvBeansNum, @NonNull TextView idTvBrowseNum,
      @NonNull TextView idTvCollectionNum, @NonNull TextView idTvConcernsNum,
      @NonNull TextView idTvToLogin, @NonNull FontTextView idTvUserMoney,
      @NonNull FontTextView idTvUserName, @NonNull FontTextView idTvUserScore,
      @NonNull ImageView ivAppAuth, @NonNull ImageView ivBeian, @NonNull ImageView ivMessage,
      @NonNull ImageView ivMineAbout, @NonNull ImageView ivMineFeedback,
      @NonNull ImageView ivMineReport, @NonNull ImageView ivMineSetting, @NonNull ImageView ivNetNo,
      @NonNull ImageView ivNotRead, @NonNull ImageView ivPhone, @NonNull ImageView ivReview,
      @NonNull View line, @NonNull LinearLayout llContent1, @NonNull LinearLayout myBeans,
      @NonNull FontTextView myScore, @NonNull ImageView netNoRight, @NonNull TextView phoneLine,
      @NonNull ImageView phoneRight, @NonNull TextView reportLine, @NonNull TextView reviewLine,
      @NonNull ImageView right, @NonNull RelativeLayout rlAppAuth, @NonNull RelativeLayout rlBeian,
      @NonNull RelativeLayout rlMessage, @NonNull TextView rlMessageLine,
      @NonNull RelativeLayout rlMineAbout, @NonNull RelativeLayout rlMineFeedback,
      @NonNull RelativeLayout rlMineReport, @NonNull RelativeLayout rlMineSetting,
      @NonNull RelativeLayout rlNetNo, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlReview, @NonNull RecyclerView rvList,
      @NonNull LinearLayout scoreLayout, @NonNull FontTextView selecttxt,
      @NonNull FontTextView signButton, @NonNull LinearLayout signLayout,
      @NonNull RelativeLayout topBg, @NonNull FontTextView tvAppAuth,
      @NonNull FontTextView tvAppAuthNum, @NonNull FontTextView tvBeian,
      @NonNull FontTextView tvBeianNum, @NonNull FontTextView tvMessage,
      @NonNull FontTextView tvMineAbout, @NonNull FontTextView tvMineFeedback,
      @NonNull FontTextView tvMineReport, @NonNull FontTextView tvMineSetting,
      @NonNull FontTextView tvNetNo, @NonNull FontTextView tvNetNoNum,
      @NonNull FontTextView tvPhone, @NonNull FontTextView tvPhoneNum,
      @NonNull FontTextView tvReview, @NonNull FontTextView userPage) {
    // The order of these assignments does not matter. Each final field must be written exactly
    // once, and Java enforces that at compile time.
    this.rootView = rootView;
    this.appAuthRight = appAuthRight;
    this.beanLayout = beanLayout;
    this.fentxt = fentxt;
    this.foucstxt = foucstxt;
    this.idBrowseHistory = idBrowseHistory;
    this.idFollow = idFollow;
    this.idImgUserAvatar = idImgUserAvatar;
    this.idLlLogin = idLlLogin;
    this.idLlNoLogin = idLlNoLogin;
    this.idMyCollection = idMyCollection;
    this.idMyConcerns = idMyConcerns;
    this.idRegister = idRegister;
    this.idTvBeansNum = idTvBeansNum;
    this.idTvBrowseNum = idTvBrowseNum;
    this.idTvCollectionNum = idTvCollectionNum;
    this.idTvConcernsNum = idTvConcernsNum;
    this.idTvToLogin = idTvToLogin;
    this.idTvUserMoney = idTvUserMoney;
    this.idTvUserName = idTvUserName;
    this.idTvUserScore = idTvUserScore;
    this.ivAppAuth = ivAppAuth;
    this.ivBeian = ivBeian;
    this.ivMessage = ivMessage;
    this.ivMineAbout = ivMineAbout;
    this.ivMineFeedback = ivMineFeedback;
    this.ivMineReport = ivMineReport;
    this.ivMineSetting = ivMineSetting;
    this.ivNetNo = ivNetNo;
    this.ivNotRead = ivNotRead;
    this.ivPhone = ivPhone;
    this.ivReview = ivReview;
    this.line = line;
    this.llContent1 = llContent1;
    this.myBeans = myBeans;
    this.myScore = myScore;
    this.netNoRight = netNoRight;
    this.phoneLine = phoneLine;
    this.phoneRight = phoneRight;
    this.reportLine = reportLine;
    this.reviewLine = reviewLine;
    this.right = right;
    this.rlAppAuth = rlAppAuth;
    this.rlBeian = rlBeian;
    this.rlMessage = rlMessage;
    this.rlMessageLine = rlMessageLine;
    this.rlMineAbout = rlMineAbout;
    this.rlMineFeedback = rlMineFeedback;
    this.rlMineReport = rlMineReport;
    this.rlMineSetting = rlMineSetting;
    this.rlNetNo = rlNetNo;
    this.rlPhone = rlPhone;
    this.rlReview = rlReview;
    this.rvList = rvList;
    this.scoreLayout = scoreLayout;
    this.selecttxt = selecttxt;
    this.signButton = signButton;
    this.signLayout = signLayout;
    this.topBg = topBg;
    this.tvAppAuth = tvAppAuth;
    this.tvAppAuthNum = tvAppAuthNum;
    this.tvBeian = tvBeian;
    this.tvBeianNum = tvBeianNum;
    this.tvMessage = tvMessage;
    this.tvMineAbout = tvMineAbout;
    this.tvMineFeedback = tvMineFeedback;
    this.tvMineReport = tvMineReport;
    this.tvMineSetting = tvMineSetting;
    this.tvNetNo = tvNetNo;
    this.tvNetNoNum = tvNetNoNum;
    this.tvPhone = tvPhone;
    this.tvPhoneNum = tvPhoneNum;
    this.tvReview = tvReview;
    this.userPage = userPage;
  }

  /**
   * Returns the same LinearLayout that bind was given, each time it is called. The root has a
   * parent only if inflate attached it or the caller added it somewhere.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater builds no LayoutParams
   * for the root, so the root's own layout_ attributes take effect only once a container gives it
   * params.
   */
  @NonNull
  public static FragmentOnenewsMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, adds it to parent if asked, then binds it. A non-null parent lets the
   * inflater create LayoutParams for the root. attachToParent set to true requires a non-null
   * parent, because addView is then called on it.
   */
  @NonNull
  public static FragmentOnenewsMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller wants to attach. With true, inflate
    // would return parent instead of the new root, and bind needs the root. The inflater still
    // uses parent to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_onenews_mine, parent, false);
    if (attachToParent) {
      // Adds root as the last child of parent, using the LayoutParams created during inflation.
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup throws, root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout and which contains views with all 73 ids.
   * The tree does not have to come from inflate; a caller that inflated it some other way can pass
   * it here.
   */
  @NonNull
  public static FragmentOnenewsMineBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first one missing is reported by its resource name.
    int id;
    // Labeled block used as a forward jump. Each failed lookup breaks out to the exception code
    // after the block, while success leaves through the return inside it. So the code after the
    // block runs only when some view is missing.
    missingId: {
      // id is overwritten before each lookup, so when a break runs it still holds the id whose
      // lookup came back null.
      id = R.id.app_auth_right;
      // findViewById checks rootView itself and then its descendants. Assigning the result to a
      // typed local adds a cast, so a view with the right id but the wrong class throws
      // ClassCastException here instead of taking the missing-id path.
      ImageView appAuthRight = rootView.findViewById(id);
      if (appAuthRight == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of resource name, and that order decides which id gets
      // reported. For example, if both bean_layout and top_bg are absent, bind breaks here first
      // and only bean_layout appears in the message.
      id = R.id.bean_layout;
      LinearLayout beanLayout = rootView.findViewById(id);
      if (beanLayout == null) {
        break missingId;
      }

      // Each lookup is a separate search from rootView, so bind costs one tree search per field.
      // Keeping the binding avoids repeating these searches later.
      id = R.id.fentxt;
      FontTextView fentxt = rootView.findViewById(id);
      if (fentxt == null) {
        break missingId;
      }

      id = R.id.foucstxt;
      FontTextView foucstxt = rootView.findViewById(id);
      if (foucstxt == null) {
        break missingId;
      }

      id = R.id.id_browse_history;
      LinearLayout idBrowseHistory = rootView.findViewById(id);
      if (idBrowseHistory == null) {
        break missingId;
      }

      id = R.id.id_follow;
      TextView idFollow = rootView.findViewById(id);
      if (idFollow == null) {
        break missingId;
      }

      id = R.id.id_img_user_avatar;
      CircleImageView idImgUserAvatar = rootView.findViewById(id);
      if (idImgUserAvatar == null) {
        break missingId;
      }

      id = R.id.id_ll_login;
      RelativeLayout idLlLogin = rootView.findViewById(id);
      if (idLlLogin == null) {
        break missingId;
      }

      id = R.id.id_ll_no_login;
      LinearLayout idLlNoLogin = rootView.findViewById(id);
      if (idLlNoLogin == null) {
        break missingId;
      }

      id = R.id.id_my_collection;
      LinearLayout idMyCollection = rootView.findViewById(id);
      if (idMyCollection == null) {
        break missingId;
      }

      id = R.id.id_my_concerns;
      LinearLayout idMyConcerns = rootView.findViewById(id);
      if (idMyConcerns == null) {
        break missingId;
      }

      id = R.id.id_register;
      TextView idRegister = rootView.findViewById(id);
      if (idRegister == null) {
        break missingId;
      }

      id = R.id.id_tv_beans_num;
      TextView idTvBeansNum = rootView.findViewById(id);
      if (idTvBeansNum == null) {
        break missingId;
      }

      id = R.id.id_tv_browse_num;
      TextView idTvBrowseNum = rootView.findViewById(id);
      if (idTvBrowseNum == null) {
        break missingId;
      }

      id = R.id.id_tv_collection_num;
      TextView idTvCollectionNum = rootView.findViewById(id);
      if (idTvCollectionNum == null) {
        break missingId;
      }

      id = R.id.id_tv_concerns_num;
      TextView idTvConcernsNum = rootView.findViewById(id);
      if (idTvConcernsNum == null) {
        break missingId;
      }

      id = R.id.id_tv_to_login;
      TextView idTvToLogin = rootView.findViewById(id);
      if (idTvToLogin == null) {
        break missingId;
      }

      id = R.id.id_tv_user_money;
      FontTextView idTvUserMoney = rootView.findViewById(id);
      if (idTvUserMoney == null) {
        break missingId;
      }

      id = R.id.id_tv_user_name;
      FontTextView idTvUserName = rootView.findViewById(id);
      if (idTvUserName == null) {
        break missingId;
      }

      id = R.id.id_tv_user_score;
      FontTextView idTvUserScore = rootView.findViewById(id);
      if (idTvUserScore == null) {
        break missingId;
      }

      id = R.id.iv_app_auth;
      ImageView ivAppAuth = rootView.findViewById(id);
      if (ivAppAuth == null) {
        break missingId;
      }

      id = R.id.iv_beian;
      ImageView ivBeian = rootView.findViewById(id);
      if (ivBeian == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_mine_about;
      ImageView ivMineAbout = rootView.findViewById(id);
      if (ivMineAbout == null) {
        break missingId;
      }

      id = R.id.iv_mine_feedback;
      ImageView ivMineFeedback = rootView.findViewById(id);
      if (ivMineFeedback == null) {
        break missingId;
      }

      id = R.id.iv_mine_report;
      ImageView ivMineReport = rootView.findViewById(id);
      if (ivMineReport == null) {
        break missingId;
      }

      id = R.id.iv_mine_setting;
      ImageView ivMineSetting = rootView.findViewById(id);
      if (ivMineSetting == null) {
        break missingId;
      }

      id = R.id.iv_net_no;
      ImageView ivNetNo = rootView.findViewById(id);
      if (ivNetNo == null) {
        break missingId;
      }

      id = R.id.iv_not_read;
      ImageView ivNotRead = rootView.findViewById(id);
      if (ivNotRead == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_review;
      ImageView ivReview = rootView.findViewById(id);
      if (ivReview == null) {
        break missingId;
      }

      id = R.id.line;
      // This lookup asks for no class beyond View, so it can fail only when the id is absent.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content_1;
      LinearLayout llContent1 = rootView.findViewById(id);
      if (llContent1 == null) {
        break missingId;
      }

      id = R.id.my_beans;
      LinearLayout myBeans = rootView.findViewById(id);
      if (myBeans == null) {
        break missingId;
      }

      id = R.id.my_score;
      FontTextView myScore = rootView.findViewById(id);
      if (myScore == null) {
        break missingId;
      }

      id = R.id.net_no_right;
      ImageView netNoRight = rootView.findViewById(id);
      if (netNoRight == null) {
        break missingId;
      }

      id = R.id.phone_line;
      TextView phoneLine = rootView.findViewById(id);
      if (phoneLine == null) {
        break missingId;
      }

      id = R.id.phone_right;
      ImageView phoneRight = rootView.findViewById(id);
      if (phoneRight == null) {
        break missingId;
      }

      id = R.id.report_line;
      TextView reportLine = rootView.findViewById(id);
      if (reportLine == null) {
        break missingId;
      }

      id = R.id.review_line;
      TextView reviewLine = rootView.findViewById(id);
      if (reviewLine == null) {
        break missingId;
      }

      // If the layout holds more than one view with this id, findViewById returns the first one
      // its depth-first search reaches, and only that view is bound.
      id = R.id.right;
      ImageView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rl_app_auth;
      RelativeLayout rlAppAuth = rootView.findViewById(id);
      if (rlAppAuth == null) {
        break missingId;
      }

      id = R.id.rl_beian;
      RelativeLayout rlBeian = rootView.findViewById(id);
      if (rlBeian == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = rootView.findViewById(id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rl_message_line;
      TextView rlMessageLine = rootView.findViewById(id);
      if (rlMessageLine == null) {
        break missingId;
      }

      id = R.id.rl_mine_about;
      RelativeLayout rlMineAbout = rootView.findViewById(id);
      if (rlMineAbout == null) {
        break missingId;
      }

      id = R.id.rl_mine_feedback;
      RelativeLayout rlMineFeedback = rootView.findViewById(id);
      if (rlMineFeedback == null) {
        break missingId;
      }

      id = R.id.rl_mine_report;
      RelativeLayout rlMineReport = rootView.findViewById(id);
      if (rlMineReport == null) {
        break missingId;
      }

      id = R.id.rl_mine_setting;
      RelativeLayout rlMineSetting = rootView.findViewById(id);
      if (rlMineSetting == null) {
        break missingId;
      }

      id = R.id.rl_net_no;
      RelativeLayout rlNetNo = rootView.findViewById(id);
      if (rlNetNo == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_review;
      RelativeLayout rlReview = rootView.findViewById(id);
      if (rlReview == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = rootView.findViewById(id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.selecttxt;
      FontTextView selecttxt = rootView.findViewById(id);
      if (selecttxt == null) {
        break missingId;
      }

      id = R.id.sign_button;
      FontTextView signButton = rootView.findViewById(id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.sign_layout;
      LinearLayout signLayout = rootView.findViewById(id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.top_bg;
      RelativeLayout topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_app_auth;
      FontTextView tvAppAuth = rootView.findViewById(id);
      if (tvAppAuth == null) {
        break missingId;
      }

      id = R.id.tv_app_auth_num;
      FontTextView tvAppAuthNum = rootView.findViewById(id);
      if (tvAppAuthNum == null) {
        break missingId;
      }

      id = R.id.tv_beian;
      FontTextView tvBeian = rootView.findViewById(id);
      if (tvBeian == null) {
        break missingId;
      }

      id = R.id.tv_beian_num;
      FontTextView tvBeianNum = rootView.findViewById(id);
      if (tvBeianNum == null) {
        break missingId;
      }

      id = R.id.tv_message;
      FontTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_mine_about;
      FontTextView tvMineAbout = rootView.findViewById(id);
      if (tvMineAbout == null) {
        break missingId;
      }

      id = R.id.tv_mine_feedback;
      FontTextView tvMineFeedback = rootView.findViewById(id);
      if (tvMineFeedback == null) {
        break missingId;
      }

      id = R.id.tv_mine_report;
      FontTextView tvMineReport = rootView.findViewById(id);
      if (tvMineReport == null) {
        break missingId;
      }

      id = R.id.tv_mine_setting;
      FontTextView tvMineSetting = rootView.findViewById(id);
      if (tvMineSetting == null) {
        break missingId;
      }

      id = R.id.tv_net_no;
      FontTextView tvNetNo = rootView.findViewById(id);
      if (tvNetNo == null) {
        break missingId;
      }

      id = R.id.tv_net_no_num;
      FontTextView tvNetNoNum = rootView.findViewById(id);
      if (tvNetNoNum == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      FontTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      FontTextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_review;
      FontTextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every one of the 73 ids resolved.
      id = R.id.user_page;
      FontTextView userPage = rootView.findViewById(id);
      if (userPage == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after all lookups succeed. So a tree
      // that has every id but a different root class throws ClassCastException, not the
      // missing-view exception. Adding a view means adding a field, a constructor parameter, an
      // assignment, a lookup step and an argument here, each in matching position.
      return new FragmentOnenewsMineBinding((LinearLayout) rootView, appAuthRight, beanLayout, fentxt,
          foucstxt, idBrowseHistory, idFollow, idImgUserAvatar, idLlLogin, idLlNoLogin,
          idMyCollection, idMyConcerns, idRegister, idTvBeansNum, idTvBrowseNum, idTvCollectionNum,
          idTvConcernsNum, idTvToLogin, idTvUserMoney, idTvUserName, idTvUserScore, ivAppAuth,
          ivBeian, ivMessage, ivMineAbout, ivMineFeedback, ivMineReport, ivMineSetting, ivNetNo,
          ivNotRead, ivPhone, ivReview, line, llContent1, myBeans, myScore, netNoRight, phoneLine,
          phoneRight, reportLine, reviewLine, right, rlAppAuth, rlBeian, rlMessage, rlMessageLine,
          rlMineAbout, rlMineFeedback, rlMineReport, rlMineSetting, rlNetNo, rlPhone, rlReview,
          rvList, scoreLayout, selecttxt, signButton, signLayout, topBg, tvAppAuth, tvAppAuthNum,
          tvBeian, tvBeianNum, tvMessage, tvMineAbout, tvMineFeedback, tvMineReport, tvMineSetting,
          tvNetNo, tvNetNoNum, tvPhone, tvPhoneNum, tvReview, userPage);
    }
    // Reached only through a break, with id holding the id whose lookup failed. getResourceName
    // turns that numeric id into text of the form package:type/entry, such as
    // package:id/bean_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time with its resource named, instead of later as an anonymous
    // null dereference. concat adds the name, giving for example "Missing required view with ID:
    // package:id/top_bg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
