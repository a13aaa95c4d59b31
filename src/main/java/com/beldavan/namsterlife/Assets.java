/*
 * Holds the game's graphics and audio in static fields. It loads one atlas texture, cuts pixel
 * regions and two-frame animations out of it, creates the sound effects and one looping Music, and
 * stores the music and sound settings in SharedPreferences through the Context in Util.cAct. load
 * must run first, after Util.cAct is set, because every field is null until then. After that,
 * screens call setMusic, then playMusic and pauseMusic, and playSound; these check the cached
 * musicEnable, musicVolume, soundEnable and soundVolume fields, which the setters and getters keep
 * in step with storage.
 */
package com.beldavan.namsterlife;

import android.content.Context;

import com.torsaria.android.utility.Util;
import com.torsaria.framework.Music;
import com.torsaria.framework.Sound;
import com.torsaria.framework.gl.Animation;
import com.torsaria.framework.gl.Texture;
import com.torsaria.framework.gl.TextureRegion;
import com.torsaria.framework.impl.GLGame;

/**
 * Has only static state, so every screen draws from the same regions and controls the same Music
 * instance; none of the region, animation or sound fields is assigned until loadTexture and
 * loadSound run.
 */
public class Assets {
    // 定数
    public static final int MAX_TEX = 34;
    /**
     * Pixel size of one pet cell in the atlas. Pet frames are placed at x multiples of GRID from
     * y=512, so dog 1's first frame sits at x=GRID*2=256.
     */
    public static final int GRID = 128;   // 画像サイズ
    /**
     * Pixel size of one button or symbol cell. Column n starts at x=HALF*n, so columns 0 to 15
     * span x=0 to 1023 of the 1,024-wide atlas.
     */
    public static final int HALF = 64;
    /**
     * 32-pixel unit used to place the effect labels, the third symbol set and the header pieces.
     */
    public static final int QUAR = 32;

    /**
     * Each of these four strings is used both as the SharedPreferences file name and as the key
     * inside that file. If a string is changed, earlier stored values are no longer found and the
     * getters fall back to their defaults of 100 or true.
     */
    public static final String KEY_MUSIC_VOLUME = "config.music_vorume";
    public static final String KEY_MUSIC_ENABLE = "config.music_eneble";
    public static final String KEY_SOUND_VOLUME = "config.sound_vorume";
    public static final String KEY_SOUND_ENABLE = "config.sound_eneble";

    // テクスチャ
    public static Texture tx_items;  // 1,024 * 1,024

    // アニメーション
    public static Animation an_cat_1;  // 猫種１
    public static Animation an_cat_2;  // 猫種２

    public static Animation an_dog_1;  // 犬種１
    public static Animation an_dog_2;  // 犬種２

    // ペット
    public static TextureRegion tr_cat_1_1;  // 猫種１：動作１（普通）
    /**
     * Each _1/_2 pair supplies the two frames of the matching Animation; in the atlas the _2 frame
     * sits one GRID to the right of its _1 frame.
     */
    public static TextureRegion tr_cat_1_2;  // 猫種１：動作２、瞬き
    public static TextureRegion tr_cat_2_1;  // 猫種２：動作１（普通）
    public static TextureRegion tr_cat_2_2;  // 猫種２：動作２、瞬き

    public static TextureRegion tr_dog_1_1;  // 犬種１：動作１（普通）
    public static TextureRegion tr_dog_1_2;  // 犬種１：動作２、瞬き
    public static TextureRegion tr_dog_2_1;  // 犬種２：動作１（普通）
    public static TextureRegion tr_dog_2_2;  // 犬種２：動作２、瞬き

    // メニューボタン
    public static TextureRegion tr_bt_more;      // トップ画面
    public static TextureRegion tr_bt_more_on;   // トップ画面
    public static TextureRegion tr_bt_shop;      // お店画面
    public static TextureRegion tr_bt_shop_on;   // お店画面
    /**
     * Buttons with an _on partner use the same column, with the plain image in the row at y=0 and
     * the _on image directly below at y=HALF. For example, tr_bt_back is at (256,0) and
     * tr_bt_back_on is at (256,64).
     */
    public static TextureRegion tr_bt_back;      // 戻る
    public static TextureRegion tr_bt_back_on;
    public static TextureRegion tr_bt_setting;   // 設定
    public static TextureRegion tr_bt_setting_on;// 設定
    public static TextureRegion tr_bt_music_on;  // ミュージックON
    public static TextureRegion tr_bt_music_off; // ミュージック Off
    public static TextureRegion tr_bt_sound_on;  // サウンド ON
    public static TextureRegion tr_bt_sound_off; // サウンド Off

    public static TextureRegion tr_bt_rank;      // ランキング
    public static TextureRegion tr_bt_rank_on;
    public static TextureRegion tr_bt_clean;     // おそうじ
    public static TextureRegion tr_bt_clean_on;
    public static TextureRegion tr_bt_care;      // 世話
    public static TextureRegion tr_bt_care_on;
    public static TextureRegion tr_bt_fair;      // 遊び  : ↔
    public static TextureRegion tr_bt_fair_on;
    public static TextureRegion tr_bt_detail;    // 詳細    : ≡
    public static TextureRegion tr_bt_detail_on;
    public static TextureRegion tr_bt_achieve;   // 実績
    public static TextureRegion tr_bt_achieve_on;
    public static TextureRegion tr_bt_cage;      // 収納
    public static TextureRegion tr_bt_cage_on;
    public static TextureRegion tr_bt_move;      // 移動
    public static TextureRegion tr_bt_move_on;
    public static TextureRegion tr_bt_esa;       // エサ
    public static TextureRegion tr_bt_esa_on;
    public static TextureRegion tr_bt_share;     // 共有
    public static TextureRegion tr_bt_share_on;
    public static TextureRegion tr_bt_help;      // ヘルプ
    public static TextureRegion tr_bt_help_on;
    public static TextureRegion tr_bt_shop2;     // お店２画面
    public static TextureRegion tr_bt_shop2_on;  // お店２画面
    /**
     * tr_bt_shop3, tr_bt_social and tr_bt_home have no _on region loaded in loadTexture, unlike
     * most buttons in this block.
     */
    public static TextureRegion tr_bt_shop3;     // お店３画面
    public static TextureRegion tr_bt_social;
    public static TextureRegion tr_bt_home;
    public static TextureRegion tr_bt_pen;
    public static TextureRegion tr_bt_pen_on;

    public static TextureRegion tr_bt_fore;    // 前画面へ戻る    :  |＜
    public static TextureRegion tr_bt_fore_on;

    public static TextureRegion tr_bt_minigame; // ミニゲーム

    public static TextureRegion tr_bt_flip_horizontal;

    // エフェクト
    public static TextureRegion tr_add_coin;      // コイン増加エフェクト
    /**
     * Each coin label is QUAR*4 by QUAR*2, that is 128x64. The labels sit side by side on row
     * y=128, with the k-th one at x=128k; tr_add_coin_10 is k=4, so x=512.
     */
    public static TextureRegion tr_add_coin_1;      // 1コイン増加エフェクト
    public static TextureRegion tr_add_coin_2;      // 2コイン増加エフェクト
    public static TextureRegion tr_add_coin_3;      // 3コイン増加エフェクト
    public static TextureRegion tr_add_coin_5;      // 5コイン増加エフェクト
    public static TextureRegion tr_add_coin_10;      // 10コイン増加エフェクト
    public static TextureRegion tr_add_coin_20;      // 20コイン増加エフェクト
    public static TextureRegion tr_add_coin_50;      // 50コイン増加エフェクト

    /**
     * tr_add_star_1 to tr_add_star_5 share row y=192 with tr_add_star, tr_add_heart and
     * tr_add_thicet. tr_add_star_6 to tr_add_star_8 are on the next label row at y=256.
     */
    public static TextureRegion tr_add_star_1;      // 星増加エフェクト
    public static TextureRegion tr_add_star_2;      // 星増加エフェクト
    public static TextureRegion tr_add_star_3;      // 星増加エフェクト
    public static TextureRegion tr_add_star_4;      // 星増加エフェクト
    public static TextureRegion tr_add_star_5;      // 星増加エフェクト
    public static TextureRegion tr_add_star_6;      // 星増加エフェクト
    public static TextureRegion tr_add_star_7;      // 星増加エフェクト
    public static TextureRegion tr_add_star_8;      // 星増加エフェクト
    public static TextureRegion tr_add_star;      // 星増加エフェクト
    public static TextureRegion tr_add_heart;      // ハート増加エフェクト

    public static TextureRegion tr_add_level; // ＬＶＵＰエフェクト
    public static TextureRegion tr_add_thicet;

    public static TextureRegion tr_obj_dust;  // ほこり
    //頭上の記号
    public static TextureRegion tr_sym_none;
    /**
     * Each symbol set holds 16 glyphs in this column order: sla, 0 to 9, mul, pil, add, sub, none.
     * Digit d is therefore in column d+1, so tr_sym_7 is at x=8*64=512 on row y=960.
     */
    public static TextureRegion tr_sym_sla;
    public static TextureRegion tr_sym_0;
    public static TextureRegion tr_sym_1;
    public static TextureRegion tr_sym_2;
    public static TextureRegion tr_sym_3;
    public static TextureRegion tr_sym_4;
    public static TextureRegion tr_sym_5;
    public static TextureRegion tr_sym_6;
    public static TextureRegion tr_sym_7;
    public static TextureRegion tr_sym_8;
    public static TextureRegion tr_sym_9;
    public static TextureRegion tr_sym_mul;
    public static TextureRegion tr_sym_pil;
    public static TextureRegion tr_sym_add;
    public static TextureRegion tr_sym_sub;

    //小さい頭上の記号
    public static TextureRegion tr_sym2_none;
    /**
     * Same glyph order as the first set, also 64x64 cells, on row y=HALF*12=768.
     */
    public static TextureRegion tr_sym2_sla;
    public static TextureRegion tr_sym2_0;
    public static TextureRegion tr_sym2_1;
    public static TextureRegion tr_sym2_2;
    public static TextureRegion tr_sym2_3;
    public static TextureRegion tr_sym2_4;
    public static TextureRegion tr_sym2_5;
    public static TextureRegion tr_sym2_6;
    public static TextureRegion tr_sym2_7;
    public static TextureRegion tr_sym2_8;
    public static TextureRegion tr_sym2_9;
    public static TextureRegion tr_sym2_mul;
    public static TextureRegion tr_sym2_pil;
    public static TextureRegion tr_sym2_add;
    public static TextureRegion tr_sym2_sub;

    //さらに小さい頭上の記号
    public static TextureRegion tr_sym3_none;
    /**
     * 32x32 cells starting at x=HALF*4=256 on row y=832. Digit d is at x=256+(d+1)*32, and
     * tr_sym3_none ends the row at x=256+15*32=736.
     */
    public static TextureRegion tr_sym3_sla;
    public static TextureRegion tr_sym3_0;
    public static TextureRegion tr_sym3_1;
    public static TextureRegion tr_sym3_2;
    public static TextureRegion tr_sym3_3;
    public static TextureRegion tr_sym3_4;
    public static TextureRegion tr_sym3_5;
    public static TextureRegion tr_sym3_6;
    public static TextureRegion tr_sym3_7;
    public static TextureRegion tr_sym3_8;
    public static TextureRegion tr_sym3_9;
    public static TextureRegion tr_sym3_mul;
    public static TextureRegion tr_sym3_pil;
    public static TextureRegion tr_sym3_add;
    public static TextureRegion tr_sym3_sub;

    /**
     * Header pieces are QUAR-5=27 pixels tall. They use fixed widths of 32, 130 and 84 pixels
     * rather than whole cells.
     */
    public static TextureRegion tr_hd_lv_dot;
    public static TextureRegion tr_hd_lv;
    public static TextureRegion tr_hd_money;
    public static TextureRegion tr_hd_nuts;

    // 音楽
    public static String currentMusic; // 演奏中のファイル名
    public static String music_main;     //  メインＢＧＭ
    public static String music_minigame;     //  ミニゲームＢＧＭ
    /**
     * The single Music instance. setMusic disposes the old one before creating a new one, so at
     * most one is held here.
     */
    public static Music music;
    /**
     * Stored as 0 to 100 and divided by 100 whenever it is passed to the audio layer, so 50
     * becomes 0.5f.
     */
    public static  int   musicVolume = 100; // 0 - 100  100 max 0 mute
    /**
     * Stays false until loadMusic or getMusicEnable reads the stored value, which defaults to
     * true.
     */
    public static boolean  musicEnable;

    public static Sound se_click_up;
    public static Sound se_click_down;
    public static Sound se_taberu;
    public static Sound se_naderu;
    public static Sound se_nakigoe;
    public static Sound se_esainhaus;    // エサを配置する
    public static Sound se_kuruma;
    public static Sound se_esa;    // エサを配置する
    public static Sound se_bad;
    public static Sound se_good;
    /**
     * Same 0 to 100 scale as musicVolume. It only affects later playSound calls, not sounds that
     * are already playing.
     */
    public static int   soundVolume = 100; // 0 - 100  100 max 0 mute
    public static boolean  soundEnable;

    /**
     * Order is texture, music settings, sounds. loadMusic creates no Music object; it only records
     * settings and file names, and playback starts after setMusic and then playMusic.
     */
    public static void load(GLGame game) {
        //テクスチャをしロードする
        loadTexture(game);

        //Music
        loadMusic();

        //Sound
        loadSound(game);
    }

    /**
     * Rebuilds nothing but the texture. All regions and animations keep referencing the same
     * tx_items object, so they stay valid without being recreated, and audio is left as it is.
     */
    public static void reload(GLGame game) {
        reloadTexture(game);
    }

    /**
     * tx_items must be created before any region because every TextureRegion takes it as its
     * source. Each region is given as pixel x, y, width and height within the atlas.
     */
    public static void loadTexture(GLGame game) {
        //テクスチャをロードする
        tx_items = new Texture(game,"tx_items.png");

        // ペット
        // 猫１
        tr_cat_1_1 = new TextureRegion(tx_items,   0, 512, GRID, GRID);
        // The second frame is offset by one GRID in x; cat 2 uses the next row, 512+GRID=640.
        tr_cat_1_2 = new TextureRegion(tx_items, GRID, 512, GRID, GRID);
        // 猫２
        tr_cat_2_1 = new TextureRegion(tx_items,   0, 512 + GRID, GRID, GRID);
        tr_cat_2_2 = new TextureRegion(tx_items, GRID, 512 + GRID, GRID, GRID);

        // アニメーション猫１
        an_cat_1 = new Animation(0.5f, tr_cat_1_1, tr_cat_1_2);
        // アニメーション猫２
        an_cat_2 = new Animation(0.5f, tr_cat_2_1, tr_cat_2_2);

        // 犬１
        tr_dog_1_1 = new TextureRegion(tx_items,   0 + GRID * 2, 512, GRID, GRID);
        // Dogs use columns 2 and 3, that is x=256 and x=384, on the same two rows as the cats.
        tr_dog_1_2 = new TextureRegion(tx_items, GRID * 3, 512, GRID, GRID);
        // 犬２
        tr_dog_2_1 = new TextureRegion(tx_items,   0 + GRID * 2, 512 + GRID, GRID, GRID);
        tr_dog_2_2 = new TextureRegion(tx_items, GRID * 3, 512 + GRID, GRID, GRID);

        // アニメーション犬１
        an_dog_1 = new Animation(0.5f, tr_dog_1_1, tr_dog_1_2);
        // アニメーション犬２
        an_dog_2 = new Animation(0.5f, tr_dog_2_1, tr_dog_2_2);

        // リソースの各マップ表示
        tr_bt_music_on = new TextureRegion(tx_items, 0, 0, HALF, HALF);
        // Music and sound toggles fill columns 0 and 1. Their on and off states are stacked
        // vertically, like the other plain/_on button pairs.
        tr_bt_music_off = new TextureRegion(tx_items, 0, HALF, HALF, HALF);
        tr_bt_sound_on = new TextureRegion(tx_items, HALF, 0, HALF, HALF);
        tr_bt_sound_off = new TextureRegion(tx_items, HALF, HALF, HALF, HALF);
        tr_bt_more = new TextureRegion(tx_items, HALF * 2, 0, HALF, HALF);
        tr_bt_more_on = new TextureRegion(tx_items, HALF * 2, HALF, HALF, HALF);
        tr_bt_shop = new TextureRegion(tx_items, HALF * 3, 0, HALF, HALF);
        tr_bt_shop_on = new TextureRegion(tx_items, HALF * 3, HALF, HALF, HALF);
        tr_bt_back = new TextureRegion(tx_items, HALF * 4, 0, HALF, HALF);
        tr_bt_back_on = new TextureRegion(tx_items, HALF * 4, HALF, HALF, HALF);
        tr_bt_rank = new TextureRegion(tx_items, HALF * 5, 0, HALF, HALF);
        tr_bt_rank_on = new TextureRegion(tx_items, HALF * 5, HALF, HALF, HALF);
        tr_bt_setting = new TextureRegion(tx_items, HALF * 6, 0, HALF, HALF);
        tr_bt_setting_on = new TextureRegion(tx_items, HALF * 6, HALF, HALF, HALF);
        tr_bt_clean = new TextureRegion(tx_items, HALF * 7, 0, HALF, HALF);
        tr_bt_clean_on = new TextureRegion(tx_items, HALF * 7, HALF, HALF, HALF);
        tr_bt_care = new TextureRegion(tx_items, HALF * 8, 0, HALF, HALF);
        tr_bt_care_on = new TextureRegion(tx_items, HALF * 8, HALF, HALF, HALF);
        tr_bt_fair = new TextureRegion(tx_items, HALF * 9, 0, HALF, HALF);
        tr_bt_fair_on = new TextureRegion(tx_items, HALF * 9, HALF, HALF, HALF);
        tr_bt_detail = new TextureRegion(tx_items, HALF * 10, 0, HALF, HALF);
        tr_bt_detail_on = new TextureRegion(tx_items, HALF * 10, HALF, HALF, HALF);
        tr_bt_achieve = new TextureRegion(tx_items, HALF * 11, 0, HALF, HALF);
        tr_bt_achieve_on = new TextureRegion(tx_items, HALF * 11, HALF, HALF, HALF);

        // Columns 12 to 15 complete the 16-cell button band. tr_bt_share at HALF*15=960 is the
        // last column that fits in the 1,024-wide atlas.
        tr_bt_cage = new TextureRegion(tx_items, HALF * 12, 0, HALF, HALF);
        tr_bt_cage_on = new TextureRegion(tx_items, HALF * 12, HALF, HALF, HALF);
        tr_bt_move = new TextureRegion(tx_items, HALF * 13, 0, HALF, HALF);
        tr_bt_move_on = new TextureRegion(tx_items, HALF * 13, HALF, HALF, HALF);
        tr_bt_esa = new TextureRegion(tx_items, HALF * 14, 0, HALF, HALF);
        tr_bt_esa_on = new TextureRegion(tx_items, HALF * 14, HALF, HALF, HALF);
        tr_bt_share = new TextureRegion(tx_items, HALF * 15, 0, HALF, HALF);
        tr_bt_share_on = new TextureRegion(tx_items, HALF * 15, HALF, HALF, HALF);
        // A second button band uses rows y=384 and y=448, and _on images again sit one row below
        // their plain image.
        tr_bt_help = new TextureRegion(tx_items, 0, HALF * 6, HALF, HALF);
        tr_bt_help_on = new TextureRegion(tx_items, 0, HALF * 7, HALF, HALF);
        // tr_bt_shop2 and its _on image are two cells wide (128x64) starting at x=64, so the next
        // region, tr_bt_shop3, begins at x=192.
        tr_bt_shop2 = new TextureRegion(tx_items, HALF * 1, HALF * 6, HALF * 2, HALF);
        tr_bt_shop2_on = new TextureRegion(tx_items, HALF * 1, HALF * 7, HALF * 2, HALF);
        tr_bt_shop3 = new TextureRegion(tx_items, HALF * 3, HALF * 6, HALF, HALF);
        tr_bt_social = new TextureRegion(tx_items, HALF * 5, HALF * 6, HALF, HALF);
        tr_bt_home = new TextureRegion(tx_items, HALF * 6, HALF * 6, HALF, HALF);
        tr_bt_fore = new TextureRegion(tx_items, HALF * 8, HALF * 6, HALF, HALF);
        tr_bt_fore_on = new TextureRegion(tx_items, HALF * 8, HALF * 7, HALF, HALF);

        // Coin label row at y=QUAR*4=128; tr_add_coin, the generic label, is in the last slot at
        // x=896.
        tr_add_coin_1 = new TextureRegion(tx_items,       0, QUAR * 4, QUAR * 4, QUAR * 2);
        tr_add_coin_2 = new TextureRegion(tx_items, QUAR * 4, QUAR * 4, QUAR * 4, QUAR * 2);
        tr_add_coin_3 = new TextureRegion(tx_items, QUAR * 8, QUAR * 4, QUAR * 4, QUAR * 2);
        tr_add_coin_5 = new TextureRegion(tx_items,QUAR * 12, QUAR * 4, QUAR * 4, QUAR * 2);
        tr_add_coin_10 = new TextureRegion(tx_items, QUAR * 16, QUAR * 4, QUAR * 4, QUAR * 2);
        tr_add_coin_20 = new TextureRegion(tx_items, QUAR * 20, QUAR * 4, QUAR * 4, QUAR * 2);
        tr_add_coin_50 = new TextureRegion(tx_items, QUAR * 24, QUAR * 4, QUAR * 4, QUAR * 2);
        tr_add_coin = new TextureRegion(tx_items, QUAR * 28, QUAR * 4, QUAR * 4, QUAR * 2);
        // Star/heart label row at y=192; tr_add_thicet takes the last slot at x=896.
        tr_add_star = new TextureRegion(tx_items,       0, QUAR * 6, QUAR * 4, QUAR * 2);
        tr_add_heart = new TextureRegion(tx_items, QUAR * 4, QUAR * 6, QUAR * 4, QUAR * 2);
        tr_add_star_1 = new TextureRegion(tx_items, QUAR * 8, QUAR * 6, QUAR * 4, QUAR * 2);
        tr_add_star_2 = new TextureRegion(tx_items, QUAR * 12, QUAR * 6, QUAR * 4, QUAR * 2);
        tr_add_star_3 = new TextureRegion(tx_items, QUAR * 16, QUAR * 6, QUAR * 4, QUAR * 2);
        tr_add_star_4 = new TextureRegion(tx_items, QUAR * 20, QUAR * 6, QUAR * 4, QUAR * 2);
        tr_add_star_5 = new TextureRegion(tx_items, QUAR * 24, QUAR * 6, QUAR * 4, QUAR * 2);
        tr_add_thicet = new TextureRegion(tx_items, QUAR * 28, QUAR * 6, QUAR * 4, QUAR * 2);
        // These three continue on row y=256 at x=512, 640 and 768, to the right of the level label
        // and the pen button.
        tr_add_star_6 = new TextureRegion(tx_items, QUAR * 16, QUAR * 8, QUAR * 4, QUAR * 2);
        tr_add_star_7 = new TextureRegion(tx_items, QUAR * 20, QUAR * 8, QUAR * 4, QUAR * 2);
        tr_add_star_8 = new TextureRegion(tx_items, QUAR * 24, QUAR * 8, QUAR * 4, QUAR * 2);

        // The level label is 192x128 at (192,256), so it ends at x=384, where the 64x64 dust
        // region begins; the pen button follows at x=448.
        tr_add_level = new TextureRegion(tx_items, QUAR * 6, QUAR * 8, QUAR * 6, QUAR * 4);
        tr_obj_dust = new TextureRegion(tx_items, QUAR * 12, QUAR * 8, HALF, HALF);
        tr_bt_pen = new TextureRegion(tx_items, QUAR * 14, QUAR * 8, HALF, HALF);

        // tr_bt_pen_on sits one HALF below tr_bt_pen, at y=320. tr_bt_minigame is in the same
        // column at y=384.
        tr_bt_pen_on = new TextureRegion(tx_items, QUAR * 14, QUAR * 10, HALF, HALF);
        tr_bt_minigame = new TextureRegion(tx_items, QUAR * 14, HALF * 6, HALF, HALF);

        // First symbol set on the bottom 64-pixel row, y=HALF*15=960.
        tr_sym_sla = new TextureRegion(tx_items, 0, HALF * 15, HALF, HALF);
        tr_sym_0 = new TextureRegion(tx_items, 1 * HALF, HALF * 15, HALF, HALF);
        tr_sym_1 = new TextureRegion(tx_items, 2 * HALF, HALF * 15, HALF, HALF);
        tr_sym_2 = new TextureRegion(tx_items, 3 * HALF, HALF * 15, HALF, HALF);
        tr_sym_3 = new TextureRegion(tx_items, 4 * HALF, HALF * 15, HALF, HALF);
        tr_sym_4 = new TextureRegion(tx_items, 5 * HALF, HALF * 15, HALF, HALF);
        tr_sym_5 = new TextureRegion(tx_items, 6 * HALF, HALF * 15, HALF, HALF);
        tr_sym_6 = new TextureRegion(tx_items, 7 * HALF, HALF * 15, HALF, HALF);
        tr_sym_7 = new TextureRegion(tx_items, 8 * HALF, HALF * 15, HALF, HALF);
        tr_sym_8 = new TextureRegion(tx_items, 9 * HALF, HALF * 15, HALF, HALF);
        tr_sym_9 = new TextureRegion(tx_items, 10 * HALF, HALF * 15, HALF, HALF);
        tr_sym_mul = new TextureRegion(tx_items, 11 * HALF, HALF * 15, HALF, HALF);
        tr_sym_pil = new TextureRegion(tx_items, 12 * HALF, HALF * 15, HALF, HALF);
        tr_sym_add = new TextureRegion(tx_items, 13 * HALF, HALF * 15, HALF, HALF);
        tr_sym_sub = new TextureRegion(tx_items, 14 * HALF, HALF * 15, HALF, HALF);
        tr_sym_none = new TextureRegion(tx_items, 15 * HALF, HALF * 15, HALF, HALF);

        // Second symbol set on row y=HALF*12=768.
        tr_sym2_sla = new TextureRegion(tx_items, 0, HALF * 12, HALF, HALF);
        tr_sym2_0 = new TextureRegion(tx_items, 1 * HALF, HALF * 12, HALF, HALF);
        tr_sym2_1 = new TextureRegion(tx_items, 2 * HALF, HALF * 12, HALF, HALF);
        tr_sym2_2 = new TextureRegion(tx_items, 3 * HALF, HALF * 12, HALF, HALF);
        tr_sym2_3 = new TextureRegion(tx_items, 4 * HALF, HALF * 12, HALF, HALF);
        tr_sym2_4 = new TextureRegion(tx_items, 5 * HALF, HALF * 12, HALF, HALF);
        tr_sym2_5 = new TextureRegion(tx_items, 6 * HALF, HALF * 12, HALF, HALF);
        tr_sym2_6 = new TextureRegion(tx_items, 7 * HALF, HALF * 12, HALF, HALF);
        tr_sym2_7 = new TextureRegion(tx_items, 8 * HALF, HALF * 12, HALF, HALF);
        tr_sym2_8 = new TextureRegion(tx_items, 9 * HALF, HALF * 12, HALF, HALF);
        tr_sym2_9 = new TextureRegion(tx_items, 10 * HALF, HALF * 12, HALF, HALF);
        tr_sym2_mul = new TextureRegion(tx_items, 11 * HALF, HALF * 12, HALF, HALF);
        tr_sym2_pil = new TextureRegion(tx_items, 12 * HALF, HALF * 12, HALF, HALF);
        tr_sym2_add = new TextureRegion(tx_items, 13 * HALF, HALF * 12, HALF, HALF);
        tr_sym2_sub = new TextureRegion(tx_items, 14 * HALF, HALF * 12, HALF, HALF);
        tr_sym2_none = new TextureRegion(tx_items, 15 * HALF, HALF * 12, HALF, HALF);

        // Third symbol set, built from 32-pixel cells and offset by HALF*4 in x.
        tr_sym3_sla = new TextureRegion(tx_items, HALF * 4, HALF * 13, QUAR, QUAR);
        tr_sym3_0 = new TextureRegion(tx_items, HALF * 4 + 1 * QUAR, HALF * 13,  QUAR, QUAR);
        tr_sym3_1= new TextureRegion(tx_items, HALF * 4 + 2 * QUAR, HALF * 13,  QUAR, QUAR);
        tr_sym3_2 = new TextureRegion(tx_items, HALF * 4 + 3 * QUAR, HALF * 13,  QUAR, QUAR);
        tr_sym3_3 = new TextureRegion(tx_items, HALF * 4 + 4 * QUAR, HALF * 13,  QUAR, QUAR);
        tr_sym3_4 = new TextureRegion(tx_items, HALF * 4 + 5 * QUAR, HALF * 13,  QUAR, QUAR);
        tr_sym3_5 = new TextureRegion(tx_items, HALF * 4 + 6 * QUAR, HALF * 13,  QUAR, QUAR);
        tr_sym3_6 = new TextureRegion(tx_items, HALF * 4 + 7 * QUAR, HALF * 13,  QUAR, QUAR);
        tr_sym3_7 = new TextureRegion(tx_items, HALF * 4 + 8 * QUAR, HALF * 13,  QUAR, QUAR);
        tr_sym3_8 = new TextureRegion(tx_items, HALF * 4 + 9 * QUAR, HALF * 13,  QUAR, QUAR);
        tr_sym3_9 = new TextureRegion(tx_items, HALF * 4 + 10 * QUAR, HALF * 13,  QUAR, QUAR);
        tr_sym3_mul = new TextureRegion(tx_items, HALF * 4 + 11 * QUAR, HALF * 13,  QUAR, QUAR);
        tr_sym3_pil = new TextureRegion(tx_items, HALF * 4 + 12 * QUAR, HALF * 13,  QUAR, QUAR);
        tr_sym3_add = new TextureRegion(tx_items, HALF * 4 + 13 * QUAR, HALF * 13,  QUAR, QUAR);
        tr_sym3_sub = new TextureRegion(tx_items, HALF * 4 + 14 * QUAR, HALF * 13,  QUAR, QUAR);
        tr_sym3_none = new TextureRegion(tx_items, HALF * 4 + 15 * QUAR, HALF * 13,  QUAR, QUAR);

        // tr_hd_lv_dot sits in the 32-pixel band just under the third symbol set, at y=864. The
        // other three pieces are at y=896 and y=928.
        tr_hd_lv_dot = new TextureRegion(tx_items, 0, HALF * 13 + QUAR, QUAR, QUAR - 5);
        tr_hd_lv = new TextureRegion(tx_items, 0, HALF * 14, 130, QUAR - 5);
        tr_hd_money = new TextureRegion(tx_items, 0, HALF * 14 + QUAR, 130, QUAR - 5);
        tr_hd_nuts = new TextureRegion(tx_items, QUAR * 5, HALF * 14, 84, QUAR - 5);

        // 32x32 cell at (0,352), the lower half of the HALF*5 row band.
        tr_bt_flip_horizontal = new TextureRegion(tx_items,0,HALF * 5 + 32, QUAR, QUAR);
    }

    /**
     * Calls reload on the existing Texture instead of creating a new one, which is why the regions
     * built in loadTexture can be kept.
     */
    public static void reloadTexture(GLGame game) {
        tx_items.reload(game);
    }

    /**
     * With no stored value, the volume defaults to 100 and music defaults to enabled. No Music
     * object is created here.
     */
    private static void loadMusic() {
        // 音楽の音量のシステム音量
        musicVolume =  Util.cAct.getSharedPreferences(KEY_MUSIC_VOLUME, Context.MODE_PRIVATE)
                .getInt(KEY_MUSIC_VOLUME, 100);

        // 音楽の有効設定
        musicEnable =  Util.cAct.getSharedPreferences(KEY_MUSIC_ENABLE, Context.MODE_PRIVATE)
                .getBoolean(KEY_MUSIC_ENABLE, true);

        // 音楽ファイル
        music_main = "ms_main.mp3";
        music_minigame = "ms_minigame.mp3";
    }

    /**
     * setMusic calls this to pick the initial volume for a newly created Music.
     */
    public static int getMusicVolume() {
        // Re-reads storage each call, so the field always matches the last committed value.
        musicVolume = Util.cAct.getSharedPreferences(KEY_MUSIC_VOLUME, Context.MODE_PRIVATE)
                .getInt(KEY_MUSIC_VOLUME, 100);

        return musicVolume;
    }

    /**
     * The value is not clamped. It is applied immediately to any held Music, so 30 becomes
     * setVolume(0.3f), then written with commit, which saves before returning.
     */
    public static void setMusicVolume(int volume) {
        musicVolume = volume;

        if (music != null) {
            music.setVolume(musicVolume  / 100f);
        }

        Util.cAct.getSharedPreferences(KEY_MUSIC_VOLUME, Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_MUSIC_VOLUME, musicVolume)
                .commit();

        // At zero the music is paused. Raising the volume again does not resume it; playMusic has
        // to be called, and it only starts playback once musicVolume > 0.
        if (musicVolume <= 0) {
            pauseMusic();
        }
    }

    /**
     * Re-reads storage on every call and overwrites the cached field, defaulting to true.
     */
    public static boolean getMusicEnable() {
        musicEnable = Util.cAct.getSharedPreferences(KEY_MUSIC_ENABLE, Context.MODE_PRIVATE)
                .getBoolean(KEY_MUSIC_ENABLE, true);

        return musicEnable;
    }

    /**
     * Persists the flag before acting on it. Enabling only starts playback if a Music is already
     * set and the volume is above zero, because playMusic checks both.
     */
    public static void setMusicEnable(boolean enable) {
        musicEnable = enable;

        Util.cAct.getSharedPreferences(KEY_MUSIC_ENABLE, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_MUSIC_ENABLE, musicEnable)
                .commit();

        if (musicEnable) {
            playMusic();
        } else {
            pauseMusic();
        }
    }

    /**
     * Returns null before setMusic runs and after disposeMusic.
     */
    public static String getMusic() {
        return currentMusic;
    }

    /**
     * Passing the file already loaded does nothing, so playback continues without restarting. A
     * different file disposes the previous Music first. The new one is looping, with its volume
     * from storage, but is not started; call playMusic afterwards.
     */
    public static void setMusic(GLGame game, String filename) {

        // currentMusic is checked for null first, so equals is never called on a null field.
        if (currentMusic == null || !currentMusic.equals(filename)) {
            if (music != null) {
                disposeMusic();
            }

            currentMusic = filename;
            music = game.getAudio().newMusic(filename);
            music.setLooping(true);
            music.setVolume(getMusicVolume() / 100.f);
        }
    }

    /**
     * Decides only from the cached fields, not from storage, so it relies on loadMusic or the
     * setters having updated musicEnable and musicVolume.
     */
    public static void playMusic() {
        // ミュートの場合は設定だけ。再生はしない。
        if (musicEnable && music != null && !music.isPlaying() && musicVolume > 0) {
            music.play();
        }
    }

    /**
     * Keeps the Music object and its position, unlike disposeMusic, so a later playMusic resumes
     * the same track.
     */
    public static void pauseMusic() {
        if (music != null && music.isPlaying()) {
            music.pause();
        }
    }

    /**
     * Also clears currentMusic, so a later setMusic with the same file name creates a fresh Music
     * instead of being skipped.
     */
    public static void disposeMusic() {
        if (music != null) {
            currentMusic = null;
            music.dispose();
            music = null;
        }
    }

    /**
     * Reads the sound settings with defaults of 100 and true, then creates every effect. Until
     * this runs the Sound fields are null, and playSound ignores them.
     */
    public static void loadSound(GLGame game) {
        // 効果音の音量
        soundVolume =  Util.cAct.getSharedPreferences(KEY_SOUND_VOLUME, Context.MODE_PRIVATE)
                .getInt(KEY_SOUND_VOLUME, 100);

        // 効果音の有効設定
        soundEnable =  Util.cAct.getSharedPreferences(KEY_SOUND_ENABLE, Context.MODE_PRIVATE)
                .getBoolean(KEY_SOUND_ENABLE, true);

        // 効果音ファイル
        se_click_down = game.getAudio().newSound("se_click_down.wav");
        se_click_up = game.getAudio().newSound("se_click_up.ogg");
        se_esainhaus = game.getAudio().newSound("se_esainhaus.wav");
        se_kuruma = game.getAudio().newSound("se_kuruma.wav");
        se_naderu = game.getAudio().newSound("se_naderu.wav");
        se_nakigoe = game.getAudio().newSound("se_nakigoe.wav");
        se_taberu = game.getAudio().newSound("se_taberu.wav");
        se_esa = game.getAudio().newSound("se_esa.wav");
        se_bad = game.getAudio().newSound("sound_bad.ogg");
        se_good = game.getAudio().newSound("sound_good.ogg");
    }

    /**
     * Like getMusicVolume, this reads storage again and updates the cached field.
     */
    public static int getSoundVolume() {
        soundVolume = Util.cAct.getSharedPreferences(KEY_SOUND_VOLUME, Context.MODE_PRIVATE)
                .getInt(KEY_SOUND_VOLUME, 100);

        return soundVolume;
    }

    /**
     * Stores the value without clamping. It has no effect on sounds already playing and only
     * changes the level of later playSound calls.
     */
    public static void setSoundVolume(int volume) {
        soundVolume = volume;

        Util.cAct.getSharedPreferences(KEY_SOUND_VOLUME, Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_SOUND_VOLUME, soundVolume)
                .commit();
    }

    /**
     * Re-reads the stored flag, defaulting to true, and caches it in soundEnable.
     */
    public static boolean getSoundEnable() {
        soundEnable = Util.cAct.getSharedPreferences(KEY_SOUND_ENABLE, Context.MODE_PRIVATE)
                .getBoolean(KEY_SOUND_ENABLE, true);

        return soundEnable;
    }

    /**
     * Only records the flag. playSound reads soundEnable on each call, so the change applies to
     * the next effect played.
     */
    public static void setSoundEnable(boolean enable) {
        soundEnable = enable;

        Util.cAct.getSharedPreferences(KEY_SOUND_ENABLE, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_SOUND_ENABLE, soundEnable)
                .commit();
    }

    /**
     * Plays only when enabled, when the volume is above zero and when the Sound exists;
     * soundVolume 80 plays at 0.8f.
     */
    public static void playSound(Sound sound) {
        if (soundEnable && soundVolume > 0 && sound != null) {
            // 音量は 0 (小さい) ～ 1 (大きい)
            sound.play(soundVolume / 100f);
        }
    }
}
