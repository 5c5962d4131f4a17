package session;

import app.sdk.core.ads.model.UserInfoBean;

/**
 * Holds the logged-in user's model from the last login answer.
 */
public class UserModelStore {
    private static final UserModelStore INSTANCE = new UserModelStore();

    private UserInfoBean userModel;

    public static UserModelStore getInstance() {
        return INSTANCE;
    }

    public UserInfoBean getUserModel() {
        return userModel;
    }

    public void setUserModel(UserInfoBean userModel) {
        this.userModel = userModel;
    }
}
