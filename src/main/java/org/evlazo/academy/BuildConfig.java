package org.evlazo.academy;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "org.evlazo.academy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 368;
  public static final String VERSION_NAME = "v0.14.208";
  public static final String API_BASE_URL = System.getProperty("academy.api", "https://api.example/StagingStage/");
  public static final String FEEDBACK_URL = System.getProperty("academy.feedback", "https://feedback.example");
  public static final String LMS_BASE_URL = System.getProperty("academy.lms", "https://lms.example/");
  public static final String CHATBOT_URL = System.getProperty("academy.chatbot", "https://chatbot.example");
  public static final String DEEPLINK_URL = System.getProperty("academy.deeplink", "https://deeplink.example");
  public static final String KEYCLOAK_URL = System.getProperty("academy.keycloak", "https://sso.example/auth/realms/app/");
}
