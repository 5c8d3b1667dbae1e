/*
 * Stores and loads user profiles in the user_profile table through Room, with one adapter or
 * statement per write kind, all built once in the constructor on the same database handle. Each
 * profile is flattened into 35 columns: booleans become 0/1, the nested constant and country
 * objects become strings through the converters, and the social-connect list becomes JSON. Each
 * write method runs its single statement inside its own transaction on Room's coroutine executor.
 * The read rebuilds an entity from the row flagged isLatest = 1. Because that read relies on the
 * flag, clearing it with markAllAsNotLatest and then inserting a profile with isLatest set keeps
 * exactly one flagged row.
 */
package org.evlazo.academy.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.evlazo.academy.data.local.converter.ConstantCountryEntityConverter;
import org.evlazo.academy.data.local.converter.ConstantEntityConverter;
import org.evlazo.academy.data.local.converter.SocialConnectEntityConverter;
import org.evlazo.academy.data.local.entity.ConstantCountryEntity;
import org.evlazo.academy.data.local.entity.ConstantEntity;
import org.evlazo.academy.data.local.entity.SocialConnectEntity;
import org.evlazo.academy.data.local.entity.UserProfileEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserProfileDao_Impl implements UserProfileDao {
  // Database handle shared by every adapter below and by the transactions opened in each suspend
  // method.
  private final RoomDatabase __db;

  // Writes every column of an entity with INSERT OR REPLACE, so a row that conflicts on a unique
  // key such as the same id is replaced instead of raising an error.
  private final EntityInsertionAdapter<UserProfileEntity> __insertionAdapterOfUserProfileEntity;

  // Deletes the row whose id matches the entity's id; no other field of the entity takes part.
  private final EntityDeletionOrUpdateAdapter<UserProfileEntity> __deletionAdapterOfUserProfileEntity;

  // Overwrites all columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<UserProfileEntity> __updateAdapterOfUserProfileEntity;

  // Single reusable statement that clears the latest flag; callers must acquire it before use and
  // release it afterwards so it can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfMarkAllAsNotLatest;

  // Converter shared by binding and reading, so the string it writes for a constant object must be
  // one its toConstantEntity can turn back into a non-null object, or the read throws.
  private final ConstantEntityConverter __constantEntityConverter = new ConstantEntityConverter();

  // Used only for the country column; it pairs fromConstantEntity on write with toConstantEntity
  // on read, like the general constant converter.
  private final ConstantCountryEntityConverter __constantCountryEntityConverter = new ConstantCountryEntityConverter();

  // Turns the social-connect list into JSON on write (toJson) and back into a list on read
  // (fromJson).
  private final SocialConnectEntityConverter __socialConnectEntityConverter = new SocialConnectEntityConverter();

  // Builds every adapter and the shared statement up front, so each DAO call reuses them instead
  // of preparing SQL anew.
  public UserProfileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserProfileEntity = new EntityInsertionAdapter<UserProfileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Column order here fixes the placeholder positions 1 to 35 that bind fills, so adding or
        // moving a column means changing both lists in step.
        return "INSERT OR REPLACE INTO `user_profile` (`id`,`keycloakRef`,`created`,`modified`,`email`,`emailVerified`,`isVleNewUser`,`profilePic`,`firstName`,`familyName`,`displayName`,`dateOfBirth`,`fullName`,`cityName`,`preferredName`,`age`,`gender`,`genderUdf`,`interests`,`country`,`role`,`roleTenure`,`roleUdf`,`affiliation`,`education`,`experience`,`languageCode`,`onboarding`,`isNewsLetter`,`isPrivate`,`isActive`,`isDeleted`,`isAwardNameVerified`,`socialConnectList`,`isLatest`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final UserProfileEntity entity) {
        // Each getter is bound to the placeholder of its column in the list above. String fields
        // go through bindString and never through bindNull, so the entity is expected to hold
        // non-null values for them.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getKeycloakRef());
        statement.bindString(3, entity.getCreated());
        statement.bindString(4, entity.getModified());
        statement.bindString(5, entity.getEmail());
        // Booleans are stored as integers, true as 1 and false as 0; the read turns any nonzero
        // value back into true.
        final int _tmp = entity.getEmailVerified() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.isVleNewUser() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        statement.bindString(8, entity.getProfilePic());
        statement.bindString(9, entity.getFirstName());
        statement.bindString(10, entity.getFamilyName());
        statement.bindString(11, entity.getDisplayName());
        statement.bindString(12, entity.getDateOfBirth());
        statement.bindString(13, entity.getFullName());
        statement.bindString(14, entity.getCityName());
        statement.bindString(15, entity.getPreferredName());
        // Constant-valued fields are stored as the string the converter produces, not as separate
        // columns.
        statement.bindString(16, __constantEntityConverter.fromConstantEntity(entity.getAge()));
        statement.bindString(17, __constantEntityConverter.fromConstantEntity(entity.getGender()));
        statement.bindString(18, entity.getGenderUdf());
        statement.bindString(19, entity.getInterests());
        statement.bindString(20, __constantCountryEntityConverter.fromConstantEntity(entity.getCountry()));
        statement.bindString(21, __constantEntityConverter.fromConstantEntity(entity.getRole()));
        statement.bindString(22, __constantEntityConverter.fromConstantEntity(entity.getRoleTenure()));
        statement.bindString(23, entity.getRoleUdf());
        statement.bindString(24, __constantEntityConverter.fromConstantEntity(entity.getAffiliation()));
        statement.bindString(25, __constantEntityConverter.fromConstantEntity(entity.getEducation()));
        statement.bindString(26, __constantEntityConverter.fromConstantEntity(entity.getExperience()));
        statement.bindString(27, entity.getLanguageCode());
        final int _tmp_2 = entity.getOnboarding() ? 1 : 0;
        statement.bindLong(28, _tmp_2);
        final int _tmp_3 = entity.isNewsLetter() ? 1 : 0;
        statement.bindLong(29, _tmp_3);
        final int _tmp_4 = entity.isPrivate() ? 1 : 0;
        statement.bindLong(30, _tmp_4);
        final int _tmp_5 = entity.isActive() ? 1 : 0;
        statement.bindLong(31, _tmp_5);
        final int _tmp_6 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(32, _tmp_6);
        final int _tmp_7 = entity.isAwardNameVerified() ? 1 : 0;
        statement.bindLong(33, _tmp_7);
        // The whole list lands in one text column as JSON; an empty list is still written through
        // toJson like any other.
        statement.bindString(34, __socialConnectEntityConverter.toJson(entity.getSocialConnectList()));
        final int _tmp_8 = entity.isLatest() ? 1 : 0;
        statement.bindLong(35, _tmp_8);
      }
    };
    // Binds only the id, so a partly filled entity with the right id is enough to delete a row.
    this.__deletionAdapterOfUserProfileEntity = new EntityDeletionOrUpdateAdapter<UserProfileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Removes at most the one row with this id; with no matching id nothing is deleted and no
        // error is raised.
        return "DELETE FROM `user_profile` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final UserProfileEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Shares the 35 bindings of the insertion adapter and adds the id as a 36th argument for the
    // WHERE clause.
    this.__updateAdapterOfUserProfileEntity = new EntityDeletionOrUpdateAdapter<UserProfileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT stops this statement on a constraint violation; the id column is set to
        // the same id it is matched by, so the key of a row never changes here.
        return "UPDATE OR ABORT `user_profile` SET `id` = ?,`keycloakRef` = ?,`created` = ?,`modified` = ?,`email` = ?,`emailVerified` = ?,`isVleNewUser` = ?,`profilePic` = ?,`firstName` = ?,`familyName` = ?,`displayName` = ?,`dateOfBirth` = ?,`fullName` = ?,`cityName` = ?,`preferredName` = ?,`age` = ?,`gender` = ?,`genderUdf` = ?,`interests` = ?,`country` = ?,`role` = ?,`roleTenure` = ?,`roleUdf` = ?,`affiliation` = ?,`education` = ?,`experience` = ?,`languageCode` = ?,`onboarding` = ?,`isNewsLetter` = ?,`isPrivate` = ?,`isActive` = ?,`isDeleted` = ?,`isAwardNameVerified` = ?,`socialConnectList` = ?,`isLatest` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final UserProfileEntity entity) {
        // Positions 1 to 35 mirror the insertion binding exactly, so the two must be changed
        // together.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getKeycloakRef());
        statement.bindString(3, entity.getCreated());
        statement.bindString(4, entity.getModified());
        statement.bindString(5, entity.getEmail());
        final int _tmp = entity.getEmailVerified() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.isVleNewUser() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        statement.bindString(8, entity.getProfilePic());
        statement.bindString(9, entity.getFirstName());
        statement.bindString(10, entity.getFamilyName());
        statement.bindString(11, entity.getDisplayName());
        statement.bindString(12, entity.getDateOfBirth());
        statement.bindString(13, entity.getFullName());
        statement.bindString(14, entity.getCityName());
        statement.bindString(15, entity.getPreferredName());
        statement.bindString(16, __constantEntityConverter.fromConstantEntity(entity.getAge()));
        statement.bindString(17, __constantEntityConverter.fromConstantEntity(entity.getGender()));
        statement.bindString(18, entity.getGenderUdf());
        statement.bindString(19, entity.getInterests());
        statement.bindString(20, __constantCountryEntityConverter.fromConstantEntity(entity.getCountry()));
        statement.bindString(21, __constantEntityConverter.fromConstantEntity(entity.getRole()));
        statement.bindString(22, __constantEntityConverter.fromConstantEntity(entity.getRoleTenure()));
        statement.bindString(23, entity.getRoleUdf());
        statement.bindString(24, __constantEntityConverter.fromConstantEntity(entity.getAffiliation()));
        statement.bindString(25, __constantEntityConverter.fromConstantEntity(entity.getEducation()));
        statement.bindString(26, __constantEntityConverter.fromConstantEntity(entity.getExperience()));
        statement.bindString(27, entity.getLanguageCode());
        final int _tmp_2 = entity.getOnboarding() ? 1 : 0;
        statement.bindLong(28, _tmp_2);
        final int _tmp_3 = entity.isNewsLetter() ? 1 : 0;
        statement.bindLong(29, _tmp_3);
        final int _tmp_4 = entity.isPrivate() ? 1 : 0;
        statement.bindLong(30, _tmp_4);
        final int _tmp_5 = entity.isActive() ? 1 : 0;
        statement.bindLong(31, _tmp_5);
        final int _tmp_6 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(32, _tmp_6);
        final int _tmp_7 = entity.isAwardNameVerified() ? 1 : 0;
        statement.bindLong(33, _tmp_7);
        statement.bindString(34, __socialConnectEntityConverter.toJson(entity.getSocialConnectList()));
        final int _tmp_8 = entity.isLatest() ? 1 : 0;
        statement.bindLong(35, _tmp_8);
        // Position 36 feeds WHERE id = ?; it reads the same getter as position 1. If no row has
        // this id, the update affects zero rows and succeeds silently.
        statement.bindLong(36, entity.getId());
      }
    };
    // Reused statement for markAllAsNotLatest; the WHERE clause touches only rows still flagged,
    // so rows already at 0 are not rewritten.
    this.__preparedStmtOfMarkAllAsNotLatest = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE user_profile SET isLatest = 0 WHERE isLatest = 1";
        return _query;
      }
    };
  }

  // Suspends until the insert finishes; the Object return and Continuation parameter are how a
  // Kotlin suspend function looks from Java.
  @Override
  public Object insertUserProfile(final UserProfileEntity userProfile,
      final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable on its transaction executor instead of the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Begin, mark successful, end in finally: if insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the write back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserProfileEntity.insert(userProfile);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes by id inside its own transaction; the row count that handle returns is dropped, so
  // callers cannot tell whether a row was there.
  @Override
  public Object delete(final UserProfileEntity user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity's id and executes the DELETE statement prepared by the
          // deletion adapter.
          __deletionAdapterOfUserProfileEntity.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Replaces every stored column of the existing row with the entity's values, matched by id; it
  // inserts nothing when the id is absent.
  @Override
  public Object updateUserProfile(final UserProfileEntity userProfile,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // On a constraint failure the ABORT clause raises, the success mark is skipped and the
          // finally block rolls back.
          __updateAdapterOfUserProfileEntity.handle(userProfile);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Clears isLatest on every flagged row in one transaction, so that a later insert can become the
  // only latest profile.
  @Override
  public Object markAllAsNotLatest(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it is returned for reuse even when executing or committing throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllAsNotLatest.acquire();
        try {
          __db.beginTransaction();
          try {
            // Returns the number of rows changed, which is discarded; with no flagged rows it
            // changes zero rows and still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkAllAsNotLatest.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns the profile flagged as latest, or null when no row carries the flag.
  @Override
  public Object getUserProfile(final Continuation<? super UserProfileEntity> $completion) {
    // No ORDER BY or LIMIT: if several rows have isLatest = 1, only the first row the cursor
    // yields is turned into the result and the rest are ignored.
    final String _sql = "SELECT * FROM user_profile WHERE isLatest = 1";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to execute so that cancelling the calling coroutine can cancel the pending read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction and runs on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserProfileEntity>() {
      @Override
      @Nullable
      public UserProfileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by column name once, before any row is read; a missing column
          // throws here rather than reading the wrong field later.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKeycloakRef = CursorUtil.getColumnIndexOrThrow(_cursor, "keycloakRef");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
          final int _cursorIndexOfIsVleNewUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isVleNewUser");
          final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfGenderUdf = CursorUtil.getColumnIndexOrThrow(_cursor, "genderUdf");
          final int _cursorIndexOfInterests = CursorUtil.getColumnIndexOrThrow(_cursor, "interests");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfRoleTenure = CursorUtil.getColumnIndexOrThrow(_cursor, "roleTenure");
          final int _cursorIndexOfRoleUdf = CursorUtil.getColumnIndexOrThrow(_cursor, "roleUdf");
          final int _cursorIndexOfAffiliation = CursorUtil.getColumnIndexOrThrow(_cursor, "affiliation");
          final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "education");
          final int _cursorIndexOfExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "experience");
          final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
          final int _cursorIndexOfOnboarding = CursorUtil.getColumnIndexOrThrow(_cursor, "onboarding");
          final int _cursorIndexOfIsNewsLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewsLetter");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsAwardNameVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isAwardNameVerified");
          final int _cursorIndexOfSocialConnectList = CursorUtil.getColumnIndexOrThrow(_cursor, "socialConnectList");
          final int _cursorIndexOfIsLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "isLatest");
          final UserProfileEntity _result;
          // moveToFirst is false for an empty result, which sends control to the null branch
          // below.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // The id is read with getInt though it was bound with bindLong, so ids beyond the int
            // range would not survive the round trip.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpKeycloakRef;
            _tmpKeycloakRef = _cursor.getString(_cursorIndexOfKeycloakRef);
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            final String _tmpModified;
            _tmpModified = _cursor.getString(_cursorIndexOfModified);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final boolean _tmpEmailVerified;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEmailVerified);
            // Any nonzero stored value counts as true; for example 1 gives true and 0 gives false.
            _tmpEmailVerified = _tmp != 0;
            final boolean _tmpIsVleNewUser;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVleNewUser);
            _tmpIsVleNewUser = _tmp_1 != 0;
            final String _tmpProfilePic;
            _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpFamilyName;
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpDateOfBirth;
            _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            final String _tmpCityName;
            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            final String _tmpPreferredName;
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
            final ConstantEntity _tmpAge;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfAge);
            // A null from the converter aborts the whole read with IllegalStateException instead
            // of returning an entity with a missing field; each constant column below repeats this
            // check.
            final ConstantEntity _tmp_3 = __constantEntityConverter.toConstantEntity(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.evlazo.academy.data.local.entity.ConstantEntity', but it was NULL.");
            } else {
              _tmpAge = _tmp_3;
            }
            final ConstantEntity _tmpGender;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfGender);
            final ConstantEntity _tmp_5 = __constantEntityConverter.toConstantEntity(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.evlazo.academy.data.local.entity.ConstantEntity', but it was NULL.");
            } else {
              _tmpGender = _tmp_5;
            }
            final String _tmpGenderUdf;
            _tmpGenderUdf = _cursor.getString(_cursorIndexOfGenderUdf);
            final String _tmpInterests;
            _tmpInterests = _cursor.getString(_cursorIndexOfInterests);
            final ConstantCountryEntity _tmpCountry;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfCountry);
            // The country column goes through the country converter and gets the same null check,
            // with the country type named in the message.
            final ConstantCountryEntity _tmp_7 = __constantCountryEntityConverter.toConstantEntity(_tmp_6);
            if (_tmp_7 == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.evlazo.academy.data.local.entity.ConstantCountryEntity', but it was NULL.");
            } else {
              _tmpCountry = _tmp_7;
            }
            final ConstantEntity _tmpRole;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfRole);
            final ConstantEntity _tmp_9 = __constantEntityConverter.toConstantEntity(_tmp_8);
            if (_tmp_9 == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.evlazo.academy.data.local.entity.ConstantEntity', but it was NULL.");
            } else {
              _tmpRole = _tmp_9;
            }
            final ConstantEntity _tmpRoleTenure;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfRoleTenure);
            final ConstantEntity _tmp_11 = __constantEntityConverter.toConstantEntity(_tmp_10);
            if (_tmp_11 == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.evlazo.academy.data.local.entity.ConstantEntity', but it was NULL.");
            } else {
              _tmpRoleTenure = _tmp_11;
            }
            final String _tmpRoleUdf;
            _tmpRoleUdf = _cursor.getString(_cursorIndexOfRoleUdf);
            final ConstantEntity _tmpAffiliation;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfAffiliation);
            final ConstantEntity _tmp_13 = __constantEntityConverter.toConstantEntity(_tmp_12);
            if (_tmp_13 == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.evlazo.academy.data.local.entity.ConstantEntity', but it was NULL.");
            } else {
              _tmpAffiliation = _tmp_13;
            }
            final ConstantEntity _tmpEducation;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfEducation);
            final ConstantEntity _tmp_15 = __constantEntityConverter.toConstantEntity(_tmp_14);
            if (_tmp_15 == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.evlazo.academy.data.local.entity.ConstantEntity', but it was NULL.");
            } else {
              _tmpEducation = _tmp_15;
            }
            final ConstantEntity _tmpExperience;
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfExperience);
            final ConstantEntity _tmp_17 = __constantEntityConverter.toConstantEntity(_tmp_16);
            if (_tmp_17 == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.evlazo.academy.data.local.entity.ConstantEntity', but it was NULL.");
            } else {
              _tmpExperience = _tmp_17;
            }
            final String _tmpLanguageCode;
            _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
            final boolean _tmpOnboarding;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfOnboarding);
            _tmpOnboarding = _tmp_18 != 0;
            final boolean _tmpIsNewsLetter;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfIsNewsLetter);
            _tmpIsNewsLetter = _tmp_19 != 0;
            final boolean _tmpIsPrivate;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_20 != 0;
            final boolean _tmpIsActive;
            final int _tmp_21;
            _tmp_21 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_21 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_22;
            _tmp_22 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_22 != 0;
            final boolean _tmpIsAwardNameVerified;
            final int _tmp_23;
            _tmp_23 = _cursor.getInt(_cursorIndexOfIsAwardNameVerified);
            _tmpIsAwardNameVerified = _tmp_23 != 0;
            final List<SocialConnectEntity> _tmpSocialConnectList;
            final String _tmp_24;
            _tmp_24 = _cursor.getString(_cursorIndexOfSocialConnectList);
            // Unlike the constant fields, the list from fromJson is passed on with no null check.
            _tmpSocialConnectList = __socialConnectEntityConverter.fromJson(_tmp_24);
            final boolean _tmpIsLatest;
            final int _tmp_25;
            _tmp_25 = _cursor.getInt(_cursorIndexOfIsLatest);
            _tmpIsLatest = _tmp_25 != 0;
            // Arguments follow the column order of the table, so the constructor's parameter order
            // and the list in the SELECT mapping must stay aligned.
            _result = new UserProfileEntity(_tmpId,_tmpKeycloakRef,_tmpCreated,_tmpModified,_tmpEmail,_tmpEmailVerified,_tmpIsVleNewUser,_tmpProfilePic,_tmpFirstName,_tmpFamilyName,_tmpDisplayName,_tmpDateOfBirth,_tmpFullName,_tmpCityName,_tmpPreferredName,_tmpAge,_tmpGender,_tmpGenderUdf,_tmpInterests,_tmpCountry,_tmpRole,_tmpRoleTenure,_tmpRoleUdf,_tmpAffiliation,_tmpEducation,_tmpExperience,_tmpLanguageCode,_tmpOnboarding,_tmpIsNewsLetter,_tmpIsPrivate,_tmpIsActive,_tmpIsDeleted,_tmpIsAwardNameVerified,_tmpSocialConnectList,_tmpIsLatest);
          } else {
            // No flagged row yields null, which the @Nullable on call allows.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen in finally, so both are freed
          // whether the mapping succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
