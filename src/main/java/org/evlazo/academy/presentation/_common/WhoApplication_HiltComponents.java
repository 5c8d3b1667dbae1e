/*
 * Declares the Dagger component tree for WhoApplication: SingletonC is the root @Component, and
 * each *BuilderModule names one subcomponent and binds its Builder to the matching Hilt builder
 * type so a parent can create that child. The tree runs SingletonC to ActivityRetainedC to
 * ActivityC to FragmentC to ViewWithFragmentC, with ViewC under ActivityC, ViewModelC under
 * ActivityRetainedC and ServiceC under SingletonC; each link exists because the child's builder
 * module is listed in the parent's modules. Each component carries a scope annotation, so a
 * binding with that scope gets one instance per component instance. App modules are installed at
 * the root, while per-ViewModel modules are split between ActivityRetainedC and ViewModelC.
 */
package org.evlazo.academy.presentation._common;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import org.evlazo.academy.di.DataModule;
import org.evlazo.academy.di.DatabaseModule;
import org.evlazo.academy.di.DownloadModule;
import org.evlazo.academy.di.LoginModule;
import org.evlazo.academy.di.NetworkModule;
import org.evlazo.academy.di.OfflineModule;
import org.evlazo.academy.presentation._main.MainActivity_GeneratedInjector;
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel_HiltModules;
import org.evlazo.academy.presentation.cognity.di.ChatbotModule;
import org.evlazo.academy.presentation.cognity.presentation.CognityViewModel_HiltModules;
import org.evlazo.academy.presentation.course.credentials.CourseCredentialsViewModel_HiltModules;
import org.evlazo.academy.presentation.course.detail.CourseDetailViewModel_HiltModules;
import org.evlazo.academy.presentation.course.hamburger_menu.HamBurgerMenuViewModel_HiltModules;
import org.evlazo.academy.presentation.course.vle.CourseReaderViewModel_HiltModules;
import org.evlazo.academy.presentation.course.vle.offline.worker.SyncScormWorker_HiltModule;
import org.evlazo.academy.presentation.course.vle.offline.worker.SyncWorker_HiltModule;
import org.evlazo.academy.presentation.dashboard.HomeViewModel_HiltModules;
import org.evlazo.academy.presentation.discovery.DiscoveryViewModel_HiltModules;
import org.evlazo.academy.presentation.discussion.categories.CourseDiscussionsCategoriesViewModel_HiltModules;
import org.evlazo.academy.presentation.discussion.comments.CourseDiscussionCommentViewModel_HiltModules;
import org.evlazo.academy.presentation.discussion.post.CourseDiscussionsPostViewModel_HiltModules;
import org.evlazo.academy.presentation.discussion.posts.CourseDiscussionsPostsViewModel_HiltModules;
import org.evlazo.academy.presentation.learning.MyLearningViewModel_HiltModules;
import org.evlazo.academy.presentation.learning.achievements.list.screens.AchievementViewModel_HiltModules;
import org.evlazo.academy.presentation.learning.offline.MyLearningOfflineViewModel_HiltModules;
import org.evlazo.academy.presentation.onboarding.OnboardingViewModel_HiltModules;
import org.evlazo.academy.presentation.partner.PartnerProfileViewModel_HiltModules;
import org.evlazo.academy.presentation.progress.ProgressViewModel_HiltModules;
import org.evlazo.academy.presentation.search.SearchViewModel_HiltModules;
import org.evlazo.academy.presentation.setting.SettingsViewModel_HiltModules;
import org.evlazo.academy.presentation.setting.feedback.FeedbackViewModel_HiltModules;
import org.evlazo.academy.presentation.setting.general_information.GeneralInformationViewModel_HiltModules;
import org.evlazo.academy.presentation.setting.learninginterest.LearningInterestViewModel_HiltModules;
import org.evlazo.academy.presentation.setting.professional_Info.ProfessionalInfoViewModel_HiltModules;
import org.evlazo.academy.presentation.signup.SignUpViewModel_HiltModules;
import org.evlazo.academy.presentation.splashscreen.SplashViewModel_HiltModules;
import org.evlazo.academy.presentation.teams.comment.TeamCommentViewModel_HiltModules;
import org.evlazo.academy.presentation.teams.create_team.CreateTeamViewModel_HiltModules;
import org.evlazo.academy.presentation.teams.discussion.TeamDiscussionViewModel_HiltModules;
import org.evlazo.academy.presentation.teams.discussions.TeamDiscussionsViewModel_HiltModules;
import org.evlazo.academy.presentation.teams.members.TeamTopicMembersViewModel_HiltModules;
import org.evlazo.academy.presentation.teams.my_team.TeamMyTeamViewModel_HiltModules;
import org.evlazo.academy.presentation.teams.team.TeamDetailViewModel_HiltModules;
import org.evlazo.academy.presentation.teams.teams.TeamsListViewModel_HiltModules;
import org.evlazo.academy.presentation.teams.topics.TeamTopicsViewModel_HiltModules;

public final class WhoApplication_HiltComponents {
  /**
   * The private constructor keeps this class from being instantiated; it only groups the nested
   * components and modules.
   */
  private WhoApplication_HiltComponents() {
  }

  /**
   * Naming ServiceC in subcomponents makes it a child of whichever component installs this module,
   * which here is SingletonC.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements GeneratedComponent, ServiceComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, which makes ViewC a child of the activity component rather than of a
   * fragment component.
   */
  @dagger.Module(subcomponents = ViewC.class)
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Because ViewC sits under ActivityC, it sees activity-level and higher bindings but nothing
   * bound in FragmentC.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements GeneratedComponent, ViewComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC is created beneath a fragment component and can
   * see its bindings.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements GeneratedComponent, ViewWithFragmentComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, making each FragmentC a child of an activity component.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * FragmentC installs ViewWithFragmentCBuilderModule to parent its own view component, and its
   * entry-point interfaces expose the fragment's default ViewModel factories and the
   * view-with-fragment builder to code that reaches the component directly.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements GeneratedComponent, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
    // Like the other Builder interfaces here, it only extends the Hilt builder type that its
    // @Binds method expects.
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, not SingletonC, so every ActivityC is built beneath an
   * activity-retained component.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC: neither can see
   * bindings made only in the other, and ViewModels cannot receive activity-scoped objects.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC the root's child through which activities
   * and ViewModels are reached.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityC installs the Hilt activity modules plus the builder modules for FragmentC and ViewC;
   * implementing MainActivity_GeneratedInjector makes this component the injector for
   * MainActivity, and the remaining interfaces expose ViewModel factories and the fragment and
   * view builders.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements GeneratedComponent, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, MainActivity_GeneratedInjector {
    // An empty extension of ActivityComponentBuilder, bound by ActivityCBuilderModule.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AchievementViewModel_HiltModules.BindsModule.class,
          CognityViewModel_HiltModules.BindsModule.class,
          CourseCredentialsViewModel_HiltModules.BindsModule.class,
          CourseDetailViewModel_HiltModules.BindsModule.class,
          CourseDiscussionCommentViewModel_HiltModules.BindsModule.class,
          CourseDiscussionsCategoriesViewModel_HiltModules.BindsModule.class,
          CourseDiscussionsPostViewModel_HiltModules.BindsModule.class,
          CourseDiscussionsPostsViewModel_HiltModules.BindsModule.class,
          CourseReaderViewModel_HiltModules.BindsModule.class,
          CreateTeamViewModel_HiltModules.BindsModule.class,
          DiscoveryViewModel_HiltModules.BindsModule.class,
          FeedbackViewModel_HiltModules.BindsModule.class,
          GeneralInformationViewModel_HiltModules.BindsModule.class,
          HamBurgerMenuViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LearningInterestViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MyLearningOfflineViewModel_HiltModules.BindsModule.class,
          MyLearningViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          PartnerProfileViewModel_HiltModules.BindsModule.class,
          ProfessionalInfoViewModel_HiltModules.BindsModule.class,
          ProgressViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          TeamCommentViewModel_HiltModules.BindsModule.class,
          TeamDetailViewModel_HiltModules.BindsModule.class,
          TeamDiscussionViewModel_HiltModules.BindsModule.class,
          TeamDiscussionsViewModel_HiltModules.BindsModule.class,
          TeamMyTeamViewModel_HiltModules.BindsModule.class,
          TeamTopicMembersViewModel_HiltModules.BindsModule.class,
          TeamTopicsViewModel_HiltModules.BindsModule.class,
          TeamsListViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements GeneratedComponent, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, which is how
    // ActivityRetainedC creates a ViewModelC.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AchievementViewModel_HiltModules.KeyModule.class,
          CognityViewModel_HiltModules.KeyModule.class,
          CourseCredentialsViewModel_HiltModules.KeyModule.class,
          CourseDetailViewModel_HiltModules.KeyModule.class,
          CourseDiscussionCommentViewModel_HiltModules.KeyModule.class,
          CourseDiscussionsCategoriesViewModel_HiltModules.KeyModule.class,
          CourseDiscussionsPostViewModel_HiltModules.KeyModule.class,
          CourseDiscussionsPostsViewModel_HiltModules.KeyModule.class,
          CourseReaderViewModel_HiltModules.KeyModule.class,
          CreateTeamViewModel_HiltModules.KeyModule.class,
          DiscoveryViewModel_HiltModules.KeyModule.class,
          FeedbackViewModel_HiltModules.KeyModule.class,
          GeneralInformationViewModel_HiltModules.KeyModule.class,
          HamBurgerMenuViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LearningInterestViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MyLearningOfflineViewModel_HiltModules.KeyModule.class,
          MyLearningViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          PartnerProfileViewModel_HiltModules.KeyModule.class,
          ProfessionalInfoViewModel_HiltModules.KeyModule.class,
          ProgressViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          TeamCommentViewModel_HiltModules.KeyModule.class,
          TeamDetailViewModel_HiltModules.KeyModule.class,
          TeamDiscussionViewModel_HiltModules.KeyModule.class,
          TeamDiscussionsViewModel_HiltModules.KeyModule.class,
          TeamMyTeamViewModel_HiltModules.KeyModule.class,
          TeamTopicMembersViewModel_HiltModules.KeyModule.class,
          TeamTopicsViewModel_HiltModules.KeyModule.class,
          TeamsListViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements GeneratedComponent, ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule in SingletonC.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ChatbotModule.class,
          DataModule.class,
          DatabaseModule.class,
          DownloadModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          LoginModule.class,
          NetworkModule.class,
          OfflineModule.class,
          SyncScormWorker_HiltModule.class,
          SyncWorker_HiltModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements WhoApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
