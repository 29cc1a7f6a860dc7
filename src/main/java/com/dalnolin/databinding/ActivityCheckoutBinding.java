/*
 * Holds the views of the activity_checkout layout as public final fields. Each address and contact
 * input is an EditText paired with a TextInputLayout, alongside the app bar, toolbar, title,
 * price, placeOrder and a progress bar. The constructor stores the views it is handed. The static
 * inflate and bind factories go through DataBindingUtil with activity_checkout and use the default
 * component when none is given.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.dalnolin.R;
import com.dalnolin.app.widget.EditText;
import com.dalnolin.app.widget.TextView;

public abstract class ActivityCheckoutBinding extends ViewDataBinding {
  /**
   * EditText and TextView in this class are the imported com.dalnolin.app.widget types, not
   * the android.widget ones.
   */
  @NonNull
  public final EditText additionalInput;

  /**
   * Input and layout fields come in pairs named after the same form entry, such as additionalInput
   * and additionalInputLayout.
   */
  @NonNull
  public final TextInputLayout additionalInputLayout;

  /**
   * addressInput and apartmentInput are separate entries, each with its own layout field.
   */
  @NonNull
  public final EditText addressInput;

  @NonNull
  public final TextInputLayout addressInputLayout;

  @NonNull
  public final EditText apartmentInput;

  @NonNull
  public final TextInputLayout apartmentInputLayout;

  /**
   * appbar is an AppBarLayout from the design library, separate from the toolbar field below.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Here the naming differs: cityInputLayout pairs with cityNameInput, and country and state
   * follow the same pattern.
   */
  @NonNull
  public final TextInputLayout cityInputLayout;

  @NonNull
  public final EditText cityNameInput;

  @NonNull
  public final TextInputLayout countryInputLayout;

  @NonNull
  public final EditText countryNameInput;

  /**
   * emailInput and phoneInput follow the plain Input and InputLayout naming.
   */
  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final EditText lastNameInput;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  /**
   * placeOrder and price are the app TextView widget, the same type as toolbarTitle.
   */
  @NonNull
  public final TextView placeOrder;

  @NonNull
  public final TextView price;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout stateInputLayout;

  @NonNull
  public final EditText stateNameInput;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written fully qualified even though the type is imported; it is the same class as price.
   */
  @NonNull
  public final com.dalnolin.app.widget.TextView toolbarTitle;

  @NonNull
  public final EditText zipCodeInput;

  @NonNull
  public final TextInputLayout zipCodeInputLayout;

  /**
   * The 28 view parameters run in alphabetical order of field name. Several share a type, so a
   * caller passing two of them in swapped order still compiles but assigns the wrong views.
   */
  protected ActivityCheckoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText additionalInput, TextInputLayout additionalInputLayout, EditText addressInput,
      TextInputLayout addressInputLayout, EditText apartmentInput,
      TextInputLayout apartmentInputLayout, AppBarLayout appbar, TextInputLayout cityInputLayout,
      EditText cityNameInput, TextInputLayout countryInputLayout, EditText countryNameInput,
      EditText emailInput, TextInputLayout emailInputLayout, EditText firstNameInput,
      TextInputLayout firstNameInputLayout, EditText lastNameInput,
      TextInputLayout lastNameInputLayout, EditText phoneInput, TextInputLayout phoneInputLayout,
      TextView placeOrder, TextView price, ProgressBar progressBar,
      TextInputLayout stateInputLayout, EditText stateNameInput,
      Toolbar toolbar, TextView toolbarTitle, EditText zipCodeInput,
      TextInputLayout zipCodeInputLayout) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInput = additionalInput;
    this.additionalInputLayout = additionalInputLayout;
    this.addressInput = addressInput;
    this.addressInputLayout = addressInputLayout;
    this.apartmentInput = apartmentInput;
    this.apartmentInputLayout = apartmentInputLayout;
    this.appbar = appbar;
    this.cityInputLayout = cityInputLayout;
    this.cityNameInput = cityNameInput;
    this.countryInputLayout = countryInputLayout;
    this.countryNameInput = countryNameInput;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.firstNameInput = firstNameInput;
    this.firstNameInputLayout = firstNameInputLayout;
    this.lastNameInput = lastNameInput;
    this.lastNameInputLayout = lastNameInputLayout;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.placeOrder = placeOrder;
    this.price = price;
    this.progressBar = progressBar;
    this.stateInputLayout = stateInputLayout;
    this.stateNameInput = stateNameInput;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.zipCodeInput = zipCodeInput;
    this.zipCodeInputLayout = zipCodeInputLayout;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; the cast assumes
    // activity_checkout yields this binding type.
    return (ActivityCheckoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_checkout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component; see the two-argument form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attachment, so the caller must add the returned root view to a container.
    return (ActivityCheckoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_checkout, null, false, bindingComponent);
  }

  public static ActivityCheckoutBinding bind(@NonNull View view) {
    // Binds with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCheckoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_checkout layout.
    return (ActivityCheckoutBinding)bind(bindingComponent, view, R.layout.activity_checkout);
  }
}
