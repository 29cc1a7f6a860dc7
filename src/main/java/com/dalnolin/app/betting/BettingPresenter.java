/*
 * Drives a betting screen for one match whose data, such as team titles, ids, colours, bet types
 * and whether betting is open, comes from the injected strategy. Points for each side are kept as
 * doubles where NaN means not yet known; they are rendered as labels and control whether the side
 * buttons are enabled. Choosing a side stores the team and opens amount input. Typed amounts
 * preview a prize through calculatePrizeCps, and submit posts the bet over REST. A returned or
 * already-existing bet goes through handleBetEntity, which fixes the chosen side and locks the
 * buttons. onClickedSubmit and calculatePrizeCps read the team stored by an earlier button press
 * or handled bet.
 */
package com.dalnolin.app.betting;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.arellomobile.mvp.InjectViewState;
import com.dalnolin.R;
import com.dalnolin.app.base.mvp.BasePresenter;
import com.dalnolin.app.betting.BettingFragment.Team;
import com.dalnolin.app.betting.strategy.BettingStrategy;
import com.dalnolin.app.betting.strategy.MoneyLineBetting;
import com.dalnolin.app.betting.strategy.TotalBetting;
import com.dalnolin.model.entities.BetEntity;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.util.AnalyticsUtils;
import com.dalnolin.util.Prefs;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@InjectViewState
public class BettingPresenter extends BasePresenter<BettingView> {

    /**
     * Its runtime class selects the mode: TotalBetting switches to total labels and over/under
     * matching, and MoneyLineBetting switches to odds-based prize math.
     */
    private BettingStrategy strategy;

    /**
     * Null until a side button is pressed or a bet is handled; once set, checkPoints no longer
     * re-enables the buttons.
     */
    private BettingFragment.Team team; // chosen button

    /**
     * NaN is the "unknown" marker, so both buttons start disabled until updatePoints supplies both
     * values.
     */
    private double awayPoints = Double.NaN;
    private double homePoints = Double.NaN;

    BettingPresenter(BettingStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Runs with whatever points are stored at first attach, which are NaN unless updatePoints
        // was called earlier.
        showPoints();
        checkPoints();

        if (isTotalMode()) {
            getViewState().showTotalMode();
        } else {
            getViewState().showTeamTitle(Team.AWAY, strategy.getAwayTeamTitle());
            getViewState().showTeamTitle(Team.HOME, strategy.getHomeTeamTitle());

            // A logo is requested only for a non-empty alias, so a missing alias leaves that side
            // without a logo.
            if (!TextUtils.isEmpty(strategy.getAwayTeamAlias())) {
                getViewState().showAwayTeamLogo(strategy.getAwayTeamAlias());
            }
            if (!TextUtils.isEmpty(strategy.getHomeTeamAlias())) {
                getViewState().showHomeTeamLogo(strategy.getHomeTeamAlias());
            }
        }
    }

    void onClickedBettingButton(Team team, String title) {
        // Logged-out users are sent to login before any betting-window check.
        if (!Prefs.get().isLogged()) {
            AnalyticsUtils.uiAction("not_logged_in_place_bet_clicked");
            getViewState().showLoginActivity();
            return;
        }

        if (!strategy.isCanBetting()) {
            getViewState().showAlertDialog(R.string.title_betting_close, R.string.description_betting_close);
            return;
        }

        AnalyticsUtils.uiAction("place_bet_clicked");

        // The side is remembered here so that the prize preview and submit know which points and
        // bet type apply.
        this.team = team;
        getViewState().showInputCps(title);
    }

    void onClickedSubmit(String value) {
        AnalyticsUtils.uiAction("submit_bet_clicked");

        final String userId = Prefs.get().getLoggedUserObjectId();

        if (userId == null) {
            getViewState().showLoginActivity();
            return;
        }

        // An empty amount is ignored silently, with no message.
        if (TextUtils.isEmpty(value)) return;

        Map map = new HashMap<>();
        map.put("user_id", userId);
        map.put("game_id", strategy.getMatchServerId());
        map.put("points_amount", value);

        String betType = null;
        String teamId = null;

        switch (team) {
            case AWAY:
                betType = strategy.getAwayBettingType();
                teamId = strategy.getAwayTeamId();
                break;
            case HOME:
                betType = strategy.getHomeBettingType();
                teamId = strategy.getHomeTeamId();
                break;
        }

        // team_id is sent only when the strategy has one for the chosen side, while bet_type is
        // always put, even as null.
        if (teamId != null) map.put("team_id", teamId);

        map.put("bet_type", betType);

        // Progress is shown on subscribe and hidden after success or error. Results are observed
        // on the main thread, so the view calls below run there.
        saveRxSubscription(RestProvider.getRest().postBetting(map)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> getViewState().showProgress())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(betEntity -> {
                    // обновить баланс пользователя
                    getViewState().sendUpdateBalance();
                    // The balance refresh is requested before the bet is rendered as placed.
                    handleBetEntity(betEntity);
                }, throwable -> {
                    String error = null;
                    if (throwable instanceof HttpException) {
                        try {
                            ResponseBody body = ((HttpException) throwable).response().errorBody();
                            if (body != null) {
                                // The error body is parsed as a generic JSON object; a parse or
                                // read failure only leaves error null, so the generic message is
                                // shown.
                                HashMap errorJson = new Gson().fromJson(body.string(), HashMap.class);
                                if (errorJson != null && errorJson.containsKey("non_field_errors")) {
                                    error = errorJson.get("non_field_errors").toString();
                                    // Gson turns a JSON array into a list whose toString adds
                                    // brackets. For example ["Not enough points"] prints as "[Not
                                    // enough points]" and becomes "Not enough points". Several
                                    // messages stay comma-separated.
                                    error = error.replace("[", "").replace("]", "");
                                }
                            }
                        } catch (IOException | JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                    // Every failure reaches the user. Only HTTP errors may carry a server message.
                    if (TextUtils.isEmpty(error)) {
                        getViewState().showMessage(R.string.unknown_error);
                    } else {
                        getViewState().showMessage(error);
                    }
                }));
    }

    public void onInputTextChange(CharSequence s) {
        if (TextUtils.isEmpty(s)) {
            getViewState().showWillWonPrize(0);
        } else {
            int i;
            try {
                // Text that is not an int, such as "12a" or a value beyond int range, returns
                // early and leaves the previous preview on screen.
                i = Integer.valueOf(s.toString());
            } catch (Exception e) {
                return;
            }
            getViewState().showWillWonPrize(calculatePrizeCps(i));
        }
    }

    private boolean isTotalMode() {
        return strategy instanceof TotalBetting;
    }

    /**
     * Each button keeps its team colour, and the flag only switches its enabled look.
     */
    private void enableButtons(boolean enable) {
        getViewState().showHomeButtonBackground(strategy.getHomeTeamColor(), enable);
        getViewState().showAwayButtonBackground(strategy.getAwayTeamColor(), enable);
    }

    /**
     * NaN gives an empty label and exactly 0 gives "PCK". Any other value is formatted with the
     * total-mode flag.
     */
    private String getFormatPoints(@NonNull Double points) {
        if (points.isNaN()) {
            return "";
        } else if (points == 0) {
            return "PCK";
        } else {
            return com.dalnolin.util.TextUtils.getFormatBettingCondition(points, isTotalMode());
        }
    }

    private void showPoints() {
        getViewState().showAwayTeamPoints(getFormatPoints(awayPoints));
        getViewState().showHomeTeamPoints(getFormatPoints(homePoints));
    }

    private void checkPoints() {
        // If either side is unknown, both buttons are disabled.
        if (Double.isNaN(awayPoints) || Double.isNaN(homePoints)) {
            enableButtons(false);
        } else {
            // уже есть ставка или еще нет
            if (team != null) {
                return;
            }
            enableButtons(true);
        }
    }

    public void updatePoints(@Nullable Double away, @Nullable Double home) {
        // A null argument resets that side to unknown, which disables both buttons in checkPoints.
        awayPoints = away == null ? Double.NaN : away;
        homePoints = home == null ? Double.NaN : home;

        showPoints();
        checkPoints();
    }

    /*
        Здесь мы парсим ставки и ищем именно ту, которая нам нужна.
     */
    void updateSuccess(List<BetEntity> betEntities) {
        // Filtering runs on the computation scheduler and the result is delivered on the main
        // thread.
        saveRxSubscription(Observable.from(betEntities)
                .subscribeOn(Schedulers.computation())
                .filter(betEntity -> {
                    if (isTotalMode()) {
                        return betEntity.getBetType().equals("over_under");
                    } else {
                        // In team mode a bet passes only when its type equals both the home and
                        // the away betting type.
                        return betEntity.getBetType().equals(strategy.getHomeBettingType()) &&
                                betEntity.getBetType().equals(strategy.getAwayBettingType());// filter by bet_type
                    }
                }).toSingle() // ожидается только одна ставка
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(betEntity -> {
                    // toSingle errors when zero or several bets pass the filter, and that error is
                    // swallowed, so the screen stays unchanged.
                    handleBetEntity(betEntity);
                }, throwable -> {
                    // сломалось Single
                }));
    }

    private void handleBetEntity(BetEntity betEntity) {
        // In total mode a condition of 0 or more counts as the home side. In team mode the bet's
        // team id is compared with the home team id.
        showSuccessButton(isTotalMode() ? betEntity.getCondition() >= 0 : betEntity.getTeamId().equals(strategy.getHomeTeamId()), betEntity);
    }

    private void showSuccessButton(boolean home, BetEntity betEntity) {
        if (home) {
            team = Team.HOME;
        } else {
            team = Team.AWAY;
        }

        // Buttons are disabled and input is hidden before showing the success state, so no second
        // bet can be started from this screen.
        enableButtons(false);
        getViewState().hideInputCps();
        getViewState().showSuccess(team, betEntity.getPoints(), getFormatPoints(betEntity.getCondition()));

        // Only a closed bet shows an outcome. A positive prize, truncated to int, means won, and
        // anything else means lost.
        if (!betEntity.isOpen()) {
            if (betEntity.getPrize() > 0) {
                getViewState().showWon((int)betEntity.getPrize());
            } else {
                getViewState().showLose();
            }
        }
    }

    /*
     * В зависимости от типа ставки формула имеет два вида
     * ---
     * Moneyline ---
     * if odds > 0: reward = cps * (odds / 100)
     * if odds < 0: reward = cps * (100 / odds) * -1
     *
     * ---
     * В прочих стратегиях reward = cps
     *
     * prize = reward * 0.9 + cps
     */
    int calculatePrizeCps(int i) {
        double prize = i;

        // Any team other than HOME, including null, reads the away points.
        double points = team == Team.HOME ? homePoints : awayPoints;

        if (strategy instanceof MoneyLineBetting) {
            // Example with i = 100: points 150 give 150 / 100 * 100 = 150, then 150 * 0.9 + 100 =
            // 235.
            if (points > 0) {
                prize = points / 100 * i;
            } else {
                // Example with i = 100: points -200 give 100 * (100 / -200 * -1) = 50, then 50 *
                // 0.9 + 100 = 145. NaN points make prize NaN, and the final int cast yields 0.
                prize = i * (100 / points * -1);
            }

        }

        // For non-moneyline strategies prize starts as i, so 100 becomes 100 * 0.9 + 100 = 190.
        prize *= 0.9;
        prize += i;
        // The result is rounded up, so a fractional prize such as 145.5 becomes 146.
        return (int) Math.ceil(prize);
    }

    void onClickedBack(boolean withAnim) {
        // Without animation nothing is done here.
        if (withAnim) {
            getViewState().hideInputCps();
        }
    }


    void ellipsizeTitle(Team whichTitle) {
        // Every value other than HOME is treated as the away side.
        if (whichTitle == Team.HOME) {
            getViewState().showTeamAlias(whichTitle, strategy.getHomeTeamAlias());
        } else {
            getViewState().showTeamAlias(whichTitle, strategy.getAwayTeamAlias());
        }
    }
}
