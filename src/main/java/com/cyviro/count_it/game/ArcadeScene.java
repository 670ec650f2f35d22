/*
 * Chapter-selection scene for arcade mode. a(s) wires up the chapter pager, the points and rank
 * texts, and a row of page dots. h(firsttime) either refreshes or scrolls the pager, then shows
 * the mode's high score and rank. The pager reports page changes through onPageSelected, which
 * moves the highlight between dots. The rank is first shown from the mode's cached value, and then
 * a leaderboard request is sent; its LeaderboardCallback passes a RankUpdateTask back when the
 * rank has changed. ArcadeRefreshTask, LeaderboardCallback and RankUpdateTask reach into the
 * package-private chapterList, rankText and rankAnimation fields.
 */
package com.cyviro.count_it.game;

import com.funzio.pure2D.a.b;
import com.funzio.pure2D.k.d;
import com.funzio.pure2D.l.s;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.GameProgress;
import com.cyviro.count_it.R;
import com.cyviro.count_it.board.DummyGrid;
import com.cyviro.count_it.chapter.ChapterPager;
import com.cyviro.count_it.scene.PageDots;
import com.cyviro.count_it.modes.GameMode;
import com.cyviro.count_it.model.Chapter;

public final class ArcadeScene extends CountItScene implements com.cyviro.count_it.chapter.PageSelectListener {

    ChapterPager chapterList;
    int selectedPage;
    private d pointsText;
    private PageDots pageDots;
    b rankAnimation;
    d rankText;

    public ArcadeScene() {
        super();
        enableImmersive();
    }

    @Override
    public void a(s stage) {
        super.a(stage);

        // setup grid
        final DummyGrid board = ((DummyGrid) a("grid"));
        board.j(-AppConstants.defaultOffset);

        // setup list
        chapterList = (ChapterPager) a("list");

        chapterList.a(AppConstants.chapters);
        // Registering this scene routes the pager's page changes to onPageSelected.
        chapterList.pageListener = this;

        // points
        pointsText = (d) a("txtPoints");
        rankText = (d) a("txtRank");
        rankAnimation = (b) rankText.r();
        rankAnimation.c();

        // dots
        pageDots = (PageDots) a("pageDots");
        final int count = AppConstants.chapters.size();
        // diff compares the chapter count with the dots already laid out. For example, 5 chapters
        // and 3 dots give diff 2 and a ProgressBarDots with 2, while 3 chapters and 5 dots give -2
        // and a ProgressBarShrink. Equal counts leave the dots untouched.
        final int diff = count - pageDots.count;
        if (diff != 0) {
            if (diff < 0) {
                pageDots.a(new com.cyviro.count_it.scene.ProgressBarShrink(pageDots, diff));
            } else {
                pageDots.a(new com.cyviro.count_it.scene.ProgressBarDots(pageDots, diff));
            }

            // count is updated only when the two differed, so the next comparison starts from the
            // new total.
            pageDots.count = count;
        }
    }

    @Override
    public void onPageSelected(int page) {
        // Out-of-range pages and re-selecting the current page are ignored, so f(int) only gets
        // indices inside the count.
        final PageDots dots = this.pageDots;
        // dim the previous dot and highlight the selected one
        if (page != dots.target && page < dots.count && page >= 0) {
            dots.f(dots.target).c(0.5F);
            dots.f(page).c(1.0F);
            // target must be updated last, so that f(dots.target) above still refers to the
            // previously highlighted dot.
            dots.target = page;
        }
    }

    @Override
    public void h(boolean firsttime) {

        // redraw list if returning from game screen
        if (!firsttime) {
            a(new ArcadeRefreshTask(this));
        } else {
            // On the first showing, a selectedPage of 0 counts as no choice and is replaced by the
            // current chapter's number if there is one. For example, selectedPage 0 with current
            // chapter 3 scrolls to page 3.
            int pageNumber = selectedPage;
            if (pageNumber == 0) {
                final Chapter last = AppConstants.getCurrentChapter();
                if (last != null) {
                    pageNumber = last.number;
                }
            }
            chapterList.scrollToPage(pageNumber, false);
        }

        // The base h runs after the pager work and plays CountItScene's shared sound.
        super.h(firsttime);

        final GameProgress preferences = (GameProgress) app.preferences;
        final GameMode mode = app.currentMode;
        // The high score is looked up per mode id in GameProgress and shown as plain digits.
        final int highScore = preferences.getModeHighScore(app.currentMode.getModeId());
        pointsText.a(String.valueOf(highScore));

        final int previousRank = mode.getRank();

        rankText.a(AppConstants.resources.getString(R.string.you_rank, previousRank));
        rankText.b(previousRank > 0);

        // get the latest rank
        final com.google.android.gms.common.api.n<com.google.android.gms.games.a.g> result =
                app.getGamesClient().loadLeaderboard(mode.getLeaderboardId());
        // loadLeaderboard can return null. In that case the cached rank stays.
        if (result != null) {
            result.a(new LeaderboardCallback(this, previousRank, mode));
        }

        app.getAnalytics().trackScreen("Arcade/Chapters");
    }
}
