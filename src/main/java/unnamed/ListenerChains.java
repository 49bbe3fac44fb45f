/*
 * Fans a login result out to groups of LoginCallback2 listeners, using one of two broadcasters
 * that getChain picks by type. Both broadcasters handle onError the same way. A rank-zero active
 * account is forwarded at once. A rank-zero inactive account is first sent to
 * UserAccountService.authorize, and its success or failure then leads to a delivery. Any other
 * account, null included, is forwarded directly. Each delivery calls onError on every listed
 * callback and then empties the list, while onResp only forwards. FallbackChain also notifies one
 * extra fallback callback before its list.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

public class ListenerChains {

    private final ListChain listChain;
    private final FallbackChain fallbackChain;

    /**
     * loginCallbackList feeds the FallbackChain and loginCallbackList2 the ListChain; the lists
     * are stored as given, so deliveries clear the caller's own lists in place.
     */
    public ListenerChains(List<LoginCallback2> loginCallbackList,
                          List<LoginCallback2> loginCallbackList2,
                          LoginCallback2 loginCallback2) {
        listChain = new ListChain(loginCallbackList2);
        fallbackChain = new FallbackChain(loginCallback2, loginCallbackList);
    }

    /**
     * Type 2 selects the FallbackChain; 1 and every other value, including 0, get the ListChain.
     */
    public LoginCallback2 getChain(int type) {
        if (type == 1) {
            return listChain;
        } else if (type == 2) {
            return fallbackChain;
        }

        return listChain;
    }

    public static final class ListChain implements LoginCallback2 {

        private final List<LoginCallback2> callbacks;

        public ListChain(List<LoginCallback2> callbacks) {
            this.callbacks = callbacks;
        }

        /**
         * Logs the fetched user info, then forwards the account that started authorization, not
         * the user info itself.
         */
        private void handleUserInfo(Account account, UserInfo userInfo) {
            AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            deliver(account);
        }

        /**
         * Each non-null callback gets the account through onError, then the list is emptied, so
         * any later delivery finds nothing to notify.
         */
        private void deliver(Account account) {
            for (LoginCallback2 cb : callbacks) {
                if (cb != null) {
                    cb.onError(account);
                }
            }

            callbacks.clear();
        }

        /**
         * Turns a failed authorization into an Account. A YGServerError keeps its error code as
         * the rank, any other VolleyError gets rank -1, and the error message becomes the code.
         */
        private void onError(VolleyError error) {
            final Account account = new Account();
            if (error instanceof YGServerError) {
                account.setRank(((YGServerError) error).getErrorCode());
            } else {
                account.setRank(-1);
            }
            account.setCode(error.getMessage());

            deliver(account);
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
        }

        @Override
        public void onError(Account account) {
            if (account != null && account.isRankZero()) {
                if (account.isActive()) {
                    deliver(account);
                    return;
                }

                // A final copy is needed because account is reassigned in the else branch, so the
                // lambda cannot capture the parameter itself.
                final Account account1 = account;
                ModuleRegistry.getModule(UserAccountService.class).authorize(
                        account,
                        userInfo -> {
                            handleUserInfo(account1, userInfo);
                        },
                        this::onError
                );
            } else {
                // A null account is replaced by one with rank -1, so callbacks never receive null.
                if (account == null) {
                    account = new Account();
                    account.setRank(-1);
                    account.setCode(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                deliver(account);
            }
        }

        @Override
        public void onResp(BaseResp resp) {
            // Unlike deliver, this does not clear the list, so callbacks keep receiving onResp
            // until an onError delivery empties it.
            for (LoginCallback2 cb : callbacks) {
                if (cb != null) {
                    cb.onResp(resp);
                }
            }
        }
    }

    public static final class FallbackChain implements LoginCallback2 {

        private final List<LoginCallback2> chain;

        /**
         * Only the list is ever cleared, never the fallback, so the fallback hears every delivery
         * and every onResp, always before the listed callbacks.
         */
        private LoginCallback2 fallback;

        public FallbackChain(LoginCallback2 fallback, List<LoginCallback2> chain) {
            this.chain = chain;
            this.fallback = fallback;
        }

        private void handleUserInfo(Account account, UserInfo userInfo) {
            AppLogger.logInfoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            deliver(account);
        }

        private void deliver(Account account) {
            if (fallback != null) {
                fallback.onError(account);
            }

            for (LoginCallback2 cb : chain) {
                if (cb != null) {
                    cb.onError(account);
                }
            }

            chain.clear();
        }

        private void onError(VolleyError error) {
            final Account account = new Account();
            if (error instanceof YGServerError) {
                account.setRank(((YGServerError) error).getErrorCode());
            } else {
                account.setRank(-1);
            }
            account.setCode(error.getMessage());

            deliver(account);
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
        }

        @Override
        public void onError(Account account) {
            if (account != null && account.isRankZero()) {
                if (account.isActive()) {
                    deliver(account);
                    return;
                }

                final Account account1 = account;
                ModuleRegistry.getModule(UserAccountService.class).authorize(
                        account,
                        userInfo -> {
                            handleUserInfo(account1, userInfo);
                        },
                        this::onError
                );
            } else {
                if (account == null) {
                    account = new Account();
                    account.setRank(-1);
                    account.setCode(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                deliver(account);
            }
        }

        @Override
        public void onResp(BaseResp resp) {
            if (fallback != null) {
                fallback.onResp(resp);
            }

            for (LoginCallback2 cb : chain) {
                if (cb != null) {
                    cb.onResp(resp);
                }
            }
        }
    }
}
