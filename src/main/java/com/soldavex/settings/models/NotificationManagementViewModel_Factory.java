/*
 * Creates the notification management view model from two injected repositories. It holds one
 * provider per repository, and get() draws a value from each provider and passes both to
 * newInstance, which calls the view model's constructor. Instances are built only through the
 * static create method, and newInstance can also be called directly with ready-made repositories.
 */
package com.soldavex.settings.models;

import com.soldavex.core.app.pushnotifications.repository.PushNotificationRepository;
import com.soldavex.core.features.home.repository.UserProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationManagementViewModel_Factory implements Factory<NotificationManagementViewModel> {
    private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

    private final Provider<UserProfileRepository> userProfileRepositoryProvider;

    private NotificationManagementViewModel_Factory(
            Provider<UserProfileRepository> userProfileRepositoryProvider,
            Provider<PushNotificationRepository> pushNotificationRepositoryProvider) {
        this.userProfileRepositoryProvider = userProfileRepositoryProvider;
        this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
    }

    public NotificationManagementViewModel get() {
        // Each call to get() asks both providers again and constructs a new view model. Whether
        // the repositories themselves are shared depends on the providers.
        return newInstance(this.userProfileRepositoryProvider.get(), this.pushNotificationRepositoryProvider.get());
    }

    public static NotificationManagementViewModel_Factory create(
            Provider<UserProfileRepository> userProfileRepositoryProvider,
            Provider<PushNotificationRepository> pushNotificationRepositoryProvider) {
        return new NotificationManagementViewModel_Factory(userProfileRepositoryProvider, pushNotificationRepositoryProvider);
    }

    /**
     * The parameter order is user profile first, then push notification, matching the constructor
     * call below. Positional swaps would be caught here only because the two types differ.
     */
    public static NotificationManagementViewModel newInstance(UserProfileRepository userProfileRepository,
            PushNotificationRepository pushNotificationRepository) {
        return new NotificationManagementViewModel(userProfileRepository, pushNotificationRepository);
    }
}
