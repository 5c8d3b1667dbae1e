package org.evlazo.academy.presentation.course.hamburger_menu

import androidx.compose.ui.graphics.Color
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.blue150
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray500

/**
 * Specifies the type of menu item that is being represented, and some of the fields used to show
 * that type of item.
 * @param iconId (Int) references the menu item image file (to be displayed as the icon of the menu item)
 * @param stringId (Int) references the menu item text (and its contentDescription)
 * @param backGroundColor (Color) Specifies the background color of the icon and text
 */
enum class MenuItems(val iconId: Int, val stringId: Int, val backGroundColor: Color) {
  /**
   * Declaration order fixes each entry's ordinal and its position in entries.
   */
  Progress(
    iconId = AcademyIcon.menuItemVleProgress,
    stringId = R.string.hamburger_menu_progress,
    backGroundColor = blue150,
  ),

  /**
   * The only entry using blue700; Exit uses gray500 and all others use blue150.
   */
  Learning(
    iconId = AcademyIcon.menuItemVleLearning,
    stringId = R.string.hamburger_menu_learning,
    backGroundColor = blue700,
  ),

  Index(
    iconId = AcademyIcon.menuItemVleModules,
    stringId = R.string.hamburger_menu_modules,
    backGroundColor = blue150,
  ),

  Forum(
    iconId = AcademyIcon.forumIcon,
    stringId = R.string.hamburger_menu_forums,
    backGroundColor = blue150,
  ),

  Teams(
    iconId = R.drawable.ic_team_topic,
    stringId = R.string.teams_toggle_my_teams,
    backGroundColor = blue150,
  ),

  Walkthrough(
    iconId = AcademyIcon.menuItemVleWalkThrough,
    stringId = R.string.hamburger_menu_walkthrough,
    backGroundColor = blue150,
  ),

  About(
    iconId = AcademyIcon.menuItemVleAbout,
    stringId = R.string.hamburger_menu_about,
    backGroundColor = blue150,
  ),

  Unenroll(
    iconId = AcademyIcon.menuItemUnEnroll,
    stringId = R.string.hamburger_menu_unenroll,
    backGroundColor = blue150,
  ),

  /**
   * Uses the shared close icon and a gray background to set it apart from the navigation entries.
   */
  Exit(
    iconId = AcademyIcon.close,
    stringId = R.string.hamburger_menu_exit,
    backGroundColor = gray500,
  ),
}
