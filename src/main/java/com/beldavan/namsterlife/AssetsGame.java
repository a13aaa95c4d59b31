/*
 * Keeps the game's textures, sprite regions and animations in static fields and manages their
 * loading, reloading and disposal. loadTextureStart creates five fixed textures and cuts the fixed
 * TextureRegion and Animation fields out of them. Per-item textures live in six arrays that are
 * filled on demand, and each array pairs with a boolean flag array and a filename array; a set
 * flag with a null slot marks a pending texture. checkNewTexture counts pending textures,
 * loadTextureGame or loadTextureGameNonProgress creates them, and reloadTexture and deleteTexture
 * walk the same flags. The getTextureId methods turn numeric hamster or item codes into indexes
 * for those arrays.
 */
package com.beldavan.namsterlife;

import android.app.ProgressDialog;

import com.torsaria.framework.gl.Animation;
import com.torsaria.framework.gl.Texture;
import com.torsaria.framework.gl.TextureRegion;
import com.torsaria.framework.impl.GLGame;

/**
 * Every member is static, so the class acts as one shared store. Callers read its texture, region
 * and animation fields directly once the load methods have filled them, and no instance state
 * exists.
 */
public class AssetsGame {
    /**
     * Each per-array size also bounds the loops that index the matching filename array with the
     * same counter. A filename list shorter than its constant would throw
     * ArrayIndexOutOfBoundsException in the load, reload and dispose loops.
     */
    public static final int MAX_TEX_HAMSTER = 12;
    public static final int MAX_TEX_WHEEL = 6;
    public static final int MAX_TEX_HOUSE = 2;
    public static final int MAX_TEX_CHIP = 5;
    public static final int MAX_TEX_CAGE = 2;
    /**
     * Counts the textures loadTextureStart creates: hamster slot 0, feed, decoration and the two
     * attraction textures, five in total. It is the progress maximum for that method.
     */
    public static final int MAX_TEX_OTHER = 5;
    /**
     * Equals the sum of the six array sizes: 12 + 6 + 2 + 5 + 2 + 2 = 29.
     */
    public static final int MAX_TEX_ALL = 29;
    public static final int MAX_TEX_BACKGROUND = 2;

    /**
     * Cell sizes in halving steps: HALF is GRID / 2 and QUAR is GRID / 4. The value 128 matches
     * the hamster frame cell that loadTextureStart cuts for sets 1 and 2.
     */
    public static final int GRID = 128;
    public static final int HALF = 64;
    public static final int QUAR = 32;



    /**
     * Slot 0 is created by loadTextureStart and carries the wall, cage, mat, wheel, nedoko, water
     * and hamster regions. Slots 1 to 11 are created on demand, and the hamster loops in
     * loadTextureGame, reloadTexture and deleteTexture visit only those slots.
     */
    public static Texture[] tx_obj_hamster = new Texture[MAX_TEX_HAMSTER];
    /**
     * Request flags. A true flag with a null slot means the texture is pending, and for slots 1
     * and up the next bulk load creates it. A true flag with a non-null slot means the texture is
     * live and is included in reload and dispose.
     */
    public static boolean[] abLoadHamster = new boolean[MAX_TEX_HAMSTER];
    /**
     * Indexed by the value getTextureIdHamster returns, so hamster code 125 maps to index 2 and
     * loads the third name in this list.
     */
    public static String[] tx_obj_hamster_filename = {
            "tx_obj04_hamster01.png",
            "tx_obj04_hamster02.png",
            "tx_obj04_hamster03.png",
            "tx_obj04_hamster04.png",
            "tx_obj04_hamster05.png",
            "tx_obj04_hamster06.png",
            "tx_obj04_hamster07.png",
            "tx_obj04_hamster08.png",
            "tx_obj04_hamster09.png",
            "tx_obj04_hamster10.png",
            "tx_obj04_hamster11.png",
            "tx_obj04_hamster12.png"
    };
    /**
     * Sheet for the bowl and feed regions. The bowls take the column at x 768, and the feed frames
     * take the three 256-wide columns to its left.
     */
    public static Texture tx_obj_feed1;

    /**
     * Wallpaper slots, indexed by getTextureIdWallpaper. They are filled by loadItemTexture with
     * itemType 7 or by the bulk loaders once flagged.
     */
    public static Texture[] tx_obj_wall = new Texture[MAX_TEX_BACKGROUND];
    public static boolean[] abLoadWallpaper = new boolean[MAX_TEX_BACKGROUND];
    public static String[] tx_obj_wall_filename = {
            "tx_obj00_wallpaper01.jpg",
            "tx_obj00_wallpaper02.jpg"
    };
    /**
     * Cage slots, indexed by getTextureIdCage and filled by loadItemTexture with itemType 5 or by
     * the bulk loaders.
     */
    public static Texture[] tx_obj_cage = new Texture[MAX_TEX_CAGE];
    public static boolean[] abLoadCage = new boolean[MAX_TEX_CAGE];
    public static String[] tx_obj_cage_filename = {
            "tx_obj01_gage01.png",
            "tx_obj01_gage02.png"
    };
    /**
     * Mat slots, paired with the abLoadChip flags and indexed by getTextureIdChip. loadItemTexture
     * fills them with itemType 4.
     */
    public static Texture[] tx_obj_mat = new Texture[MAX_TEX_CHIP];
    public static boolean[] abLoadChip = new boolean[MAX_TEX_CHIP];

    public static String[] tx_obj_mat_filename = {
            "tx_obj02_mat01.png",
            "tx_obj02_mat02.png",
            "tx_obj02_mat03.png",
            "tx_obj02_mat04.png",
            "tx_obj02_mat05.png"
    };

    /**
     * Wheel slots, indexed by getTextureIdWheel and filled by loadItemTexture with itemType 2 or
     * by the bulk loaders.
     */
    public static Texture[] tx_obj_wheel = new Texture[MAX_TEX_WHEEL];
    public static boolean[] abLoadWheel = new boolean[MAX_TEX_WHEEL];
    public static String[] tx_obj_wheel_filename = {
            "tx_obj03_kuruma01.png",
            "tx_obj03_kuruma02.png",
            "tx_obj03_kuruma03.png",
            "tx_obj03_kuruma04.png",
            "tx_obj03_kuruma05.png",
            "tx_obj03_kuruma06.png"
    };

    /**
     * House slots, indexed by getTextureIdHouse and filled by loadItemTexture with itemType 3 or
     * by the bulk loaders.
     */
    public static Texture[] tx_obj_house = new Texture[MAX_TEX_HOUSE];
    public static boolean[] abLoadHouse = new boolean[MAX_TEX_HOUSE];
    public static String[] tx_obj_house_filename = {
            "tx_obj03_nedoko01.png",
            "tx_obj03_nedoko02.png"
    };

    /**
     * Four 480 by 400 quadrants that together tile a 960 by 800 area of hamster slot 0. The cage
     * regions below reuse exactly the same four rectangles on the same texture.
     */
    public static TextureRegion tr_obj_wall1;
    public static TextureRegion tr_obj_wall2;
    public static TextureRegion tr_obj_wall3;
    public static TextureRegion tr_obj_wall4;

    public static TextureRegion tr_obj_cage1;
    public static TextureRegion tr_obj_cage2;
    public static TextureRegion tr_obj_cage3;
    public static TextureRegion tr_obj_cage4;

    /**
     * mat1 and mat2 split the same 960 by 800 area into two halves, 480 wide and 800 high,
     * starting at x 0 and x 480.
     */
    public static TextureRegion tr_obj_mat1;
    public static TextureRegion tr_obj_mat2;
    public static Texture tx_obj_decoration;
    public static Texture tx_obj_attruction01_a;
    public static Texture tx_obj_attruction01_b;

    /**
     * Sixteen 256 cells laid out four across and four down in row order, covering 0 to 1024 on
     * both axes of hamster slot 0.
     */
    public static TextureRegion tr_obj_nedoko1_1;
    public static TextureRegion tr_obj_nedoko2_1;
    public static TextureRegion tr_obj_nedoko3_1;
    public static TextureRegion tr_obj_nedoko4_1;
    public static TextureRegion tr_obj_nedoko5_1;
    public static TextureRegion tr_obj_nedoko6_1;
    public static TextureRegion tr_obj_nedoko7_1;
    public static TextureRegion tr_obj_nedoko8_1;
    public static TextureRegion tr_obj_nedoko9_1;
    public static TextureRegion tr_obj_nedoko10_1;
    public static TextureRegion tr_obj_nedoko11_1;
    public static TextureRegion tr_obj_nedoko12_1;
    public static TextureRegion tr_obj_nedoko13_1;
    public static TextureRegion tr_obj_nedoko14_1;
    public static TextureRegion tr_obj_nedoko15_1;
    public static TextureRegion tr_obj_nedoko16_1;

    /**
     * Four 256 by 192 cells stacked in the column at x 768 of the feed sheet, at y 0, 192, 384 and
     * 576.
     */
    public static TextureRegion tr_ob_bowl01;
    public static TextureRegion tr_ob_bowl02;
    public static TextureRegion tr_ob_bowl03;
    public static TextureRegion tr_ob_bowl04;

    public static TextureRegion tr_ob_watar01;

    /**
     * feedN_M sits in row N - 1 and column M - 1 of a 256 by 192 grid, so feed3_2 starts at x 256,
     * y 384.
     */
    public static TextureRegion tr_ob_feed1_1;
    public static TextureRegion tr_ob_feed1_2;
    public static TextureRegion tr_ob_feed1_3;
    public static TextureRegion tr_ob_feed2_1;
    public static TextureRegion tr_ob_feed2_2;
    public static TextureRegion tr_ob_feed2_3;
    public static TextureRegion tr_ob_feed3_1;
    public static TextureRegion tr_ob_feed3_2;
    public static TextureRegion tr_ob_feed3_3;
    public static TextureRegion tr_ob_feed4_1;
    public static TextureRegion tr_ob_feed4_2;
    public static TextureRegion tr_ob_feed4_3;

    /**
     * Each wheel set uses three 256 cells in one row of hamster slot 0, and set N sits at y (N -
     * 1) * 256. The _l and _r animations play the same three regions forward and backward.
     */
    public static TextureRegion tr_ob_kuruma1_1;
    public static TextureRegion tr_ob_kuruma1_2;
    public static TextureRegion tr_ob_kuruma1_3;
    public static Animation an_ob_kuruma1_1_l;
    public static Animation an_ob_kuruma1_2_l;
    public static Animation an_ob_kuruma1_1_r;
    public static Animation an_ob_kuruma1_2_r;
    public static TextureRegion tr_ob_kuruma2_1;
    public static TextureRegion tr_ob_kuruma2_2;
    public static TextureRegion tr_ob_kuruma2_3;
    public static Animation an_ob_kuruma2_1_l;
    public static Animation an_ob_kuruma2_2_l;
    public static Animation an_ob_kuruma2_1_r;
    public static Animation an_ob_kuruma2_2_r;
    public static TextureRegion tr_ob_kuruma3_1;
    public static TextureRegion tr_ob_kuruma3_2;
    public static TextureRegion tr_ob_kuruma3_3;
    public static Animation an_ob_kuruma3_1_l;
    public static Animation an_ob_kuruma3_2_l;
    public static Animation an_ob_kuruma3_1_r;
    public static Animation an_ob_kuruma3_2_r;
    public static TextureRegion tr_ob_kuruma4_1;
    public static TextureRegion tr_ob_kuruma4_2;
    public static TextureRegion tr_ob_kuruma4_3;
    public static Animation an_ob_kuruma4_1_l;
    public static Animation an_ob_kuruma4_2_l;
    public static Animation an_ob_kuruma4_1_r;
    public static Animation an_ob_kuruma4_2_r;

    // 右向きがありません
    public static TextureRegion tr_hamster1_1_l;
    /**
     * Hamster set 1 has 26 frames of 128 cells, eight per row from x 0 to 896 starting at y 0, so
     * frame 26 lands at x 128, y 384.
     */
    public static TextureRegion tr_hamster1_2_l;
    public static TextureRegion tr_hamster1_3_l;
    public static TextureRegion tr_hamster1_4_l;
    public static TextureRegion tr_hamster1_5_l;
    public static TextureRegion tr_hamster1_6_l;
    public static TextureRegion tr_hamster1_7_l;
    public static TextureRegion tr_hamster1_8_l;
    public static TextureRegion tr_hamster1_9_l;
    public static TextureRegion tr_hamster1_10_l;
    public static TextureRegion tr_hamster1_11_l;
    public static TextureRegion tr_hamster1_12_l;
    public static TextureRegion tr_hamster1_13_l;
    public static TextureRegion tr_hamster1_14_l;
    public static TextureRegion tr_hamster1_15_l;
    public static TextureRegion tr_hamster1_16_l;
    public static TextureRegion tr_hamster1_17_l;
    public static TextureRegion tr_hamster1_18_l;
    public static TextureRegion tr_hamster1_19_l;
    public static TextureRegion tr_hamster1_20_l;
    public static TextureRegion tr_hamster1_21_l;
    public static TextureRegion tr_hamster1_22_l;
    public static TextureRegion tr_hamster1_23_l;
    public static TextureRegion tr_hamster1_24_l;
    public static TextureRegion tr_hamster1_25_l;
    public static TextureRegion tr_hamster1_26_l;
    /**
     * Most of these animations use one or two frames, and sleeping uses four. standing, angering,
     * angeringcp, dizzying, hanged, backhome and suraido each hold a single region.
     */
    public static Animation an_hamster1_standing_l;
    public static Animation an_hamster1_standingcp_l;
    public static Animation an_hamster1_walking_l;
    public static Animation an_hamster1_walkingcp_l;
    public static Animation an_hamster1_eating_l;
    public static Animation an_hamster1_angering_l;
    public static Animation an_hamster1_angeringcp_l;
    public static Animation an_hamster1_stroked_l;
    public static Animation an_hamster1_running_l;
    public static Animation an_hamster1_runningcp_l;
    public static Animation an_hamster1_dizzying_l;
    public static Animation an_hamster1_sleeping_l;
    public static Animation an_hamster1_hanged_l;
    public static Animation an_hamster1_backhome_l;
    public static Animation an_hamster1_grooming_l;
    public static Animation an_hamster1_suraido_l;
    public static Animation an_hamster1_mizunomi_l;

    /**
     * Same 26-frame order as set 1 but starting at y 512, so set 2 takes the lower half of the
     * sheet while set 1 uses rows 0 to 384.
     */
    public static TextureRegion tr_hamster2_1_l;
    public static TextureRegion tr_hamster2_2_l;
    public static TextureRegion tr_hamster2_3_l;
    public static TextureRegion tr_hamster2_4_l;
    public static TextureRegion tr_hamster2_5_l;
    public static TextureRegion tr_hamster2_6_l;
    public static TextureRegion tr_hamster2_7_l;
    public static TextureRegion tr_hamster2_8_l;
    public static TextureRegion tr_hamster2_9_l;
    public static TextureRegion tr_hamster2_10_l;
    public static TextureRegion tr_hamster2_11_l;
    public static TextureRegion tr_hamster2_12_l;
    public static TextureRegion tr_hamster2_13_l;
    public static TextureRegion tr_hamster2_14_l;
    public static TextureRegion tr_hamster2_15_l;
    public static TextureRegion tr_hamster2_16_l;
    public static TextureRegion tr_hamster2_17_l;
    public static TextureRegion tr_hamster2_18_l;
    public static TextureRegion tr_hamster2_19_l;
    public static TextureRegion tr_hamster2_20_l;
    public static TextureRegion tr_hamster2_21_l;
    public static TextureRegion tr_hamster2_22_l;
    public static TextureRegion tr_hamster2_23_l;
    public static TextureRegion tr_hamster2_24_l;
    public static TextureRegion tr_hamster2_25_l;
    public static TextureRegion tr_hamster2_26_l;
    public static Animation an_hamster2_standing_l;
    public static Animation an_hamster2_standingcp_l;
    public static Animation an_hamster2_walking_l;
    public static Animation an_hamster2_walkingcp_l;
    public static Animation an_hamster2_eating_l;
    public static Animation an_hamster2_angering_l;
    public static Animation an_hamster2_angeringcp_l;
    public static Animation an_hamster2_stroked_l;
    public static Animation an_hamster2_running_l;
    public static Animation an_hamster2_runningcp_l;
    public static Animation an_hamster2_dizzying_l;
    public static Animation an_hamster2_sleeping_l;
    public static Animation an_hamster2_hanged_l;
    public static Animation an_hamster2_backhome_l;
    public static Animation an_hamster2_grooming_l;
    public static Animation an_hamster2_suraido_l;
    public static Animation an_hamster2_mizunomi_l;

    /**
     * A 192 cell fits only five times per row and five rows down, which gives 25 distinct frames.
     * loadTextureStart therefore points frame 26 at frame 25.
     */
    public static TextureRegion tr_hamster3_1_l;
    public static TextureRegion tr_hamster3_2_l;
    public static TextureRegion tr_hamster3_3_l;
    public static TextureRegion tr_hamster3_4_l;
    public static TextureRegion tr_hamster3_5_l;
    public static TextureRegion tr_hamster3_6_l;
    public static TextureRegion tr_hamster3_7_l;
    public static TextureRegion tr_hamster3_8_l;
    public static TextureRegion tr_hamster3_9_l;
    public static TextureRegion tr_hamster3_10_l;
    public static TextureRegion tr_hamster3_11_l;
    public static TextureRegion tr_hamster3_12_l;
    public static TextureRegion tr_hamster3_13_l;
    public static TextureRegion tr_hamster3_14_l;
    public static TextureRegion tr_hamster3_15_l;
    public static TextureRegion tr_hamster3_16_l;
    public static TextureRegion tr_hamster3_17_l;
    public static TextureRegion tr_hamster3_18_l;
    public static TextureRegion tr_hamster3_19_l;
    public static TextureRegion tr_hamster3_20_l;
    public static TextureRegion tr_hamster3_21_l;
    public static TextureRegion tr_hamster3_22_l;
    public static TextureRegion tr_hamster3_23_l;
    public static TextureRegion tr_hamster3_24_l;
    public static TextureRegion tr_hamster3_25_l;
    public static TextureRegion tr_hamster3_26_l;
    public static Animation an_hamster3_standing_l;
    public static Animation an_hamster3_standingcp_l;
    public static Animation an_hamster3_walking_l;
    public static Animation an_hamster3_walkingcp_l;
    public static Animation an_hamster3_eating_l;
    public static Animation an_hamster3_angering_l;
    public static Animation an_hamster3_angeringcp_l;
    public static Animation an_hamster3_stroked_l;
    public static Animation an_hamster3_running_l;
    public static Animation an_hamster3_runningcp_l;
    public static Animation an_hamster3_dizzying_l;
    public static Animation an_hamster3_sleeping_l;
    public static Animation an_hamster3_hanged_l;
    public static Animation an_hamster3_backhome_l;
    public static Animation an_hamster3_grooming_l;
    public static Animation an_hamster3_suraido_l;
    public static Animation an_hamster3_mizunomi_l;

    /**
     * The number suffixes do not follow sheet order. loadTextureStart places each region and mixes
     * 128 by 128, 128 by 192, 64 by 64 and 128 by 64 sizes on the decoration sheet.
     */
    public static TextureRegion tr_decoration_1_l;
    public static TextureRegion tr_decoration_6_l;
    public static TextureRegion tr_decoration_8_l;
    public static TextureRegion tr_decoration_5_l;
    public static TextureRegion tr_decoration_2_l;
    public static TextureRegion tr_decoration_3_l;
    public static TextureRegion tr_decoration_4_l;
    public static TextureRegion tr_decoration_7_l;
    public static TextureRegion tr_decoration_9_l;
    public static TextureRegion tr_decoration_10_l;
    public static TextureRegion tr_decoration_14_l;
    public static TextureRegion tr_decoration_15_l;
    public static TextureRegion tr_decoration_16_l;
    public static TextureRegion tr_decoration_12_l;
    public static TextureRegion tr_decoration_13_l;
    public static TextureRegion tr_decoration_11_l;
    public static TextureRegion tr_decoration_17_l;
    public static TextureRegion tr_decoration_028_l;
    public static TextureRegion tr_decoration_029_l;
    public static TextureRegion tr_decoration_031_l;
    public static TextureRegion tr_decoration_030_l;
    public static TextureRegion tr_decoration_018_l;
    public static TextureRegion tr_decoration_020_l;
    public static TextureRegion tr_decoration_021_l;
    public static TextureRegion tr_decoration_022_l;
    public static TextureRegion tr_decoration_023_l;
    public static TextureRegion tr_decoration_024_l;
    public static TextureRegion tr_decoration_025_l;
    public static TextureRegion tr_decoration_027_l;
    public static TextureRegion tr_decoration_026_l;
    public static TextureRegion tr_decoration_017_l;
    public static TextureRegion tr_decoration_019_l;
    /**
     * The single region cut from the first attraction texture.
     */
    public static TextureRegion tr_attruction01;

    /**
     * Thin entry point that runs loadTextureStart. It has to run before reload, reloadStartTexture
     * or deleteTexture, because those dereference the five start textures with no null checks.
     */
    public static void loadStart(GLGame game, ProgressDialog progressDialog){
        loadTextureStart(game,progressDialog);
    }

    /**
     * Thin entry point for loadTextureGame. Passing the result of checkNewTexture as texMax makes
     * the dialog maximum match the pending textures that method counts.
     */
    public static void loadGame(GLGame game, ProgressDialog progressDialog, int texMax){
        loadTextureGame(game,progressDialog,texMax);
    }

    /**
     * Delegates to reloadTexture, which covers the five start textures and each flagged, non-null
     * array slot.
     */
    public static void reload(GLGame game){
        reloadTexture(game);
    }

    /**
     * Clears all six flag arrays and slots, hamster slot 0 included, so afterwards nothing counts
     * as requested or loaded. It only drops references and calls no dispose; deleteTexture is the
     * method that frees textures. Because slot 0 becomes null, loadTextureStart has to run again
     * before reloadTexture or deleteTexture, or those calls throw NullPointerException.
     */
    public static void init(){
        for(int i=0;i<MAX_TEX_HAMSTER; i++){
            abLoadHamster[i]=false;
            tx_obj_hamster[i]=null;
        }
        for(int i=0;i<MAX_TEX_BACKGROUND; i++){
            abLoadWallpaper[i]=false;
            tx_obj_wall[i]=null;
        }
        for(int i=0;i<MAX_TEX_CAGE; i++){
            abLoadCage[i]=false;
            tx_obj_cage[i]=null;
        }
        for(int i=0;i<MAX_TEX_CHIP; i++){
            abLoadChip[i]=false;
            tx_obj_mat[i]=null;
        }
        for(int i=0;i<MAX_TEX_WHEEL; i++){
            abLoadWheel[i]=false;
            tx_obj_wheel[i]=null;
        }
        for(int i=0;i<MAX_TEX_HOUSE; i++){
            abLoadHouse[i]=false;
            tx_obj_house[i]=null;
        }

    }
    /**
     * Creates the five fixed textures while moving the dialog from 0 to 5, then cuts all fixed
     * regions and animations from them. The regions must come after texture creation because each
     * TextureRegion is given the Texture object it draws from. A second call replaces the five
     * texture objects and rebuilds every region over the new ones, and it does not dispose the
     * previous textures.
     */
    public static void loadTextureStart(GLGame game, ProgressDialog progressDialog) {
        progressDialog.setMax(MAX_TEX_OTHER);
        int progress = 0;
        progressDialog.setProgress(progress);
        // Hamster slot 0 is created only here, and the on-demand hamster loops elsewhere start at
        // index 1 and leave it to this method.
        tx_obj_hamster[0] = new Texture(game, tx_obj_hamster_filename[0]);
        progress ++;
        // Progress moves by one after each texture, so the dialog shows 1 to 5 as the five
        // constructors finish in order.
        progressDialog.setProgress(progress);

        tx_obj_feed1 = new Texture(game, "tx_obj03_feed01.png");
        progress ++;
        progressDialog.setProgress(progress);


        tx_obj_decoration = new Texture(game, "tx_obj03_decoration01.png");
        progress ++;
        progressDialog.setProgress(progress);

        tx_obj_attruction01_a = new Texture(game, "tx_obj03_attraction01.png");

        progress ++;
        progressDialog.setProgress(progress);

        tx_obj_attruction01_b = new Texture(game, "tx_obj05_attraction01.png");
        progress ++;
        progressDialog.setProgress(progress);

        // Sets the bar to MAX_TEX_OTHER directly, whatever count the increments above reached.
        progressDialog.setProgress(MAX_TEX_OTHER);

        // wall3 starts at x 0, y 400 and wall4 at x 480, y 400. Together with wall1 and wall2 they
        // cover 960 by 800.
        tr_obj_wall1 = new TextureRegion(tx_obj_hamster[0], 0f, 0f, 480f, 400f);
        tr_obj_wall2 = new TextureRegion(tx_obj_hamster[0], 480f, 0f, 480f, 400f);
        tr_obj_wall3 = new TextureRegion(tx_obj_hamster[0], 0f, 400f, 480f, 400f);
        tr_obj_wall4 = new TextureRegion(tx_obj_hamster[0], 480f, 400f, 480f, 400f);

        // The same four rectangles as the wall regions, on the same texture.
        tr_obj_cage1 = new TextureRegion(tx_obj_hamster[0], 0f, 0f, 480f, 400f);
        tr_obj_cage2 = new TextureRegion(tx_obj_hamster[0], 480f, 0f, 480f, 400f);
        tr_obj_cage3 = new TextureRegion(tx_obj_hamster[0], 0f, 400f, 480f, 400f);
        tr_obj_cage4 = new TextureRegion(tx_obj_hamster[0], 480f, 400f, 480f, 400f);

        tr_obj_mat1 = new TextureRegion(tx_obj_hamster[0], 0f, 0f, 480f, 800f);
        tr_obj_mat2 = new TextureRegion(tx_obj_hamster[0], 480f, 0f, 480f, 800f);

        // Bowl N starts at y (N - 1) * 192, so bowl04 starts at 576 and ends at 768.
        tr_ob_bowl01 = new TextureRegion(tx_obj_feed1, 768f, 0f, 256f, 192f);
        tr_ob_bowl02 = new TextureRegion(tx_obj_feed1, 768f, 192f, 256f, 192f);
        tr_ob_bowl03 = new TextureRegion(tx_obj_feed1, 768f, 384f, 256f, 192f);
        tr_ob_bowl04 = new TextureRegion(tx_obj_feed1, 768f, 576f, 256f, 192f);
        tr_ob_feed1_1 = new TextureRegion(tx_obj_feed1, 0f, 0f, 256f, 192f);
        tr_ob_feed1_2 = new TextureRegion(tx_obj_feed1, 256f, 0f, 256f, 192f);
        tr_ob_feed1_3 = new TextureRegion(tx_obj_feed1, 512f, 0f, 256f, 192f);
        tr_ob_feed2_1 = new TextureRegion(tx_obj_feed1, 0f, 192f, 256f, 192f);
        tr_ob_feed2_2 = new TextureRegion(tx_obj_feed1, 256f, 192f, 256f, 192f);
        tr_ob_feed2_3 = new TextureRegion(tx_obj_feed1, 512f, 192f, 256f, 192f);
        tr_ob_feed3_1 = new TextureRegion(tx_obj_feed1, 0f, 384f, 256f, 192f);
        tr_ob_feed3_2 = new TextureRegion(tx_obj_feed1, 256f, 384f, 256f, 192f);
        tr_ob_feed3_3 = new TextureRegion(tx_obj_feed1, 512f, 384f, 256f, 192f);
        tr_ob_feed4_1 = new TextureRegion(tx_obj_feed1, 0f, 576f, 256f, 192f);
        tr_ob_feed4_2 = new TextureRegion(tx_obj_feed1, 256f, 576f, 256f, 192f);
        tr_ob_feed4_3 = new TextureRegion(tx_obj_feed1, 512f, 576f, 256f, 192f);
        // A 128 by 256 strip at x 896, y 768 that reaches the right and bottom edges at 1024.
        tr_ob_watar01 = new TextureRegion(tx_obj_hamster[0], 896f, 768f, 128f, 256f);

        tr_ob_kuruma1_1 = new TextureRegion(tx_obj_hamster[0], 0f, 0f, 256f, 256f);
        tr_ob_kuruma1_2 = new TextureRegion(tx_obj_hamster[0], 256f, 0f, 256f, 256f);
        tr_ob_kuruma1_3 = new TextureRegion(tx_obj_hamster[0], 512f, 0f, 256f, 256f);
        // The _1 animations take 0.1 and the _2 animations 0.05, with the same regions. The _r
        // versions list the three regions in reverse order, 3, 2, 1.
        an_ob_kuruma1_1_l = new Animation(0.1f, tr_ob_kuruma1_1, tr_ob_kuruma1_2,tr_ob_kuruma1_3);
        an_ob_kuruma1_2_l = new Animation(0.05f, tr_ob_kuruma1_1, tr_ob_kuruma1_2,tr_ob_kuruma1_3);
        an_ob_kuruma1_1_r = new Animation(0.1f, tr_ob_kuruma1_3, tr_ob_kuruma1_2,tr_ob_kuruma1_1);
        an_ob_kuruma1_2_r = new Animation(0.05f, tr_ob_kuruma1_3, tr_ob_kuruma1_2,tr_ob_kuruma1_1);
        // Set 2 repeats the set 1 pattern one 256 row lower, and sets 3 and 4 follow at y 512 and
        // 768.
        tr_ob_kuruma2_1 = new TextureRegion(tx_obj_hamster[0], 0f, 256f, 256f, 256f);
        tr_ob_kuruma2_2 = new TextureRegion(tx_obj_hamster[0], 256f, 256f, 256f, 256f);
        tr_ob_kuruma2_3 = new TextureRegion(tx_obj_hamster[0], 512f, 256f, 256f, 256f);
        an_ob_kuruma2_1_l = new Animation(0.1f, tr_ob_kuruma2_1, tr_ob_kuruma2_2,tr_ob_kuruma2_3);
        an_ob_kuruma2_2_l = new Animation(0.05f, tr_ob_kuruma2_1, tr_ob_kuruma2_2,tr_ob_kuruma2_3);
        an_ob_kuruma2_1_r = new Animation(0.1f, tr_ob_kuruma2_3, tr_ob_kuruma2_2,tr_ob_kuruma2_1);
        an_ob_kuruma2_2_r = new Animation(0.05f, tr_ob_kuruma2_3, tr_ob_kuruma2_2,tr_ob_kuruma2_1);
        tr_ob_kuruma3_1 = new TextureRegion(tx_obj_hamster[0], 0f, 512f, 256f, 256f);
        tr_ob_kuruma3_2 = new TextureRegion(tx_obj_hamster[0], 256f, 512f, 256f, 256f);
        tr_ob_kuruma3_3 = new TextureRegion(tx_obj_hamster[0], 512f, 512f, 256f, 256f);
        an_ob_kuruma3_1_l = new Animation(0.1f, tr_ob_kuruma3_1, tr_ob_kuruma3_2,tr_ob_kuruma3_3);
        an_ob_kuruma3_2_l = new Animation(0.05f, tr_ob_kuruma3_1, tr_ob_kuruma3_2,tr_ob_kuruma3_3);
        an_ob_kuruma3_1_r = new Animation(0.1f, tr_ob_kuruma3_3, tr_ob_kuruma3_2,tr_ob_kuruma3_1);
        an_ob_kuruma3_2_r = new Animation(0.05f, tr_ob_kuruma3_3, tr_ob_kuruma3_2,tr_ob_kuruma3_1);
        tr_ob_kuruma4_1 = new TextureRegion(tx_obj_hamster[0], 0f, 768f, 256f, 256f);
        tr_ob_kuruma4_2 = new TextureRegion(tx_obj_hamster[0], 256f, 768f, 256f, 256f);
        tr_ob_kuruma4_3 = new TextureRegion(tx_obj_hamster[0], 512f, 768f, 256f, 256f);
        an_ob_kuruma4_1_l = new Animation(0.1f, tr_ob_kuruma4_1, tr_ob_kuruma4_2,tr_ob_kuruma4_3);
        an_ob_kuruma4_2_l = new Animation(0.05f, tr_ob_kuruma4_1, tr_ob_kuruma4_2,tr_ob_kuruma4_3);
        an_ob_kuruma4_1_r = new Animation(0.1f, tr_ob_kuruma4_3, tr_ob_kuruma4_2,tr_ob_kuruma4_1);
        an_ob_kuruma4_2_r = new Animation(0.05f, tr_ob_kuruma4_3, tr_ob_kuruma4_2,tr_ob_kuruma4_1);
        // for nedoko
        tr_obj_nedoko1_1 = new TextureRegion(tx_obj_hamster[0], 0f, 0f, 256f, 256f);
        // Cell N sits at column (N - 1) % 4 and row (N - 1) / 4, each times 256, so nedoko10 is at
        // x 256, y 512.
        tr_obj_nedoko2_1 = new TextureRegion(tx_obj_hamster[0], 256f, 0f, 256f, 256f);
        tr_obj_nedoko3_1 = new TextureRegion(tx_obj_hamster[0], 512f, 0f, 256f, 256f);
        tr_obj_nedoko4_1 = new TextureRegion(tx_obj_hamster[0], 768f, 0f, 256f, 256f);
        tr_obj_nedoko5_1 = new TextureRegion(tx_obj_hamster[0], 0f, 256f, 256f, 256f);
        tr_obj_nedoko6_1 = new TextureRegion(tx_obj_hamster[0], 256f, 256f, 256f, 256f);
        tr_obj_nedoko7_1 = new TextureRegion(tx_obj_hamster[0], 512f, 256f, 256f, 256f);
        tr_obj_nedoko8_1 = new TextureRegion(tx_obj_hamster[0], 768f, 256f, 256f, 256f);
        tr_obj_nedoko9_1 = new TextureRegion(tx_obj_hamster[0], 0f, 512f, 256f, 256f);
        tr_obj_nedoko10_1 = new TextureRegion(tx_obj_hamster[0], 256f, 512f, 256f, 256f);
        tr_obj_nedoko11_1 = new TextureRegion(tx_obj_hamster[0], 512f, 512f, 256f, 256f);
        tr_obj_nedoko12_1 = new TextureRegion(tx_obj_hamster[0], 768f, 512f, 256f, 256f);
        tr_obj_nedoko13_1 = new TextureRegion(tx_obj_hamster[0], 0f, 768f, 256f, 256f);
        tr_obj_nedoko14_1 = new TextureRegion(tx_obj_hamster[0], 256f, 768f, 256f, 256f);
        tr_obj_nedoko15_1 = new TextureRegion(tx_obj_hamster[0], 512f, 768f, 256f, 256f);
        tr_obj_nedoko16_1 = new TextureRegion(tx_obj_hamster[0], 768f, 768f, 256f, 256f);

        // for hamster
        tr_hamster1_1_l = new TextureRegion(tx_obj_hamster[0], 0f, 0f, 128f, 128f);
        // Frame N is at x ((N - 1) % 8) * 128 and y ((N - 1) / 8) * 128, so frame 17 wraps to x 0,
        // y 256.
        tr_hamster1_2_l = new TextureRegion(tx_obj_hamster[0], 128f, 0f, 128f, 128f);
        tr_hamster1_3_l = new TextureRegion(tx_obj_hamster[0], 256f, 0f, 128f, 128f);
        tr_hamster1_4_l = new TextureRegion(tx_obj_hamster[0], 384f, 0f, 128f, 128f);
        tr_hamster1_5_l = new TextureRegion(tx_obj_hamster[0], 512f, 0f, 128f, 128f);
        tr_hamster1_6_l = new TextureRegion(tx_obj_hamster[0], 640f, 0f, 128f, 128f);
        tr_hamster1_7_l = new TextureRegion(tx_obj_hamster[0], 768f, 0f, 128f, 128f);
        tr_hamster1_8_l = new TextureRegion(tx_obj_hamster[0], 896f, 0f, 128f, 128f);
        tr_hamster1_9_l = new TextureRegion(tx_obj_hamster[0], 0f, 128f, 128f, 128f);
        tr_hamster1_10_l = new TextureRegion(tx_obj_hamster[0], 128f, 128f, 128f, 128f);
        tr_hamster1_11_l = new TextureRegion(tx_obj_hamster[0], 256f, 128f, 128f, 128f);
        tr_hamster1_12_l = new TextureRegion(tx_obj_hamster[0], 384f, 128f, 128f, 128f);
        tr_hamster1_13_l = new TextureRegion(tx_obj_hamster[0], 512f, 128f, 128f, 128f);
        tr_hamster1_14_l = new TextureRegion(tx_obj_hamster[0], 640f, 128f, 128f, 128f);
        tr_hamster1_15_l = new TextureRegion(tx_obj_hamster[0], 768f, 128f, 128f, 128f);
        tr_hamster1_16_l = new TextureRegion(tx_obj_hamster[0], 896f, 128f, 128f, 128f);
        tr_hamster1_17_l = new TextureRegion(tx_obj_hamster[0], 0f, 256f, 128f, 128f);
        tr_hamster1_18_l = new TextureRegion(tx_obj_hamster[0], 128f, 256f, 128f, 128f);
        tr_hamster1_19_l = new TextureRegion(tx_obj_hamster[0], 256f, 256f, 128f, 128f);
        tr_hamster1_20_l = new TextureRegion(tx_obj_hamster[0], 384f, 256f, 128f, 128f);
        tr_hamster1_21_l = new TextureRegion(tx_obj_hamster[0], 512f, 256f, 128f, 128f);
        tr_hamster1_22_l = new TextureRegion(tx_obj_hamster[0], 640f, 256f, 128f, 128f);
        tr_hamster1_23_l = new TextureRegion(tx_obj_hamster[0], 768f, 256f, 128f, 128f);
        tr_hamster1_24_l = new TextureRegion(tx_obj_hamster[0], 896f, 256f, 128f, 128f);
        tr_hamster1_25_l = new TextureRegion(tx_obj_hamster[0], 0f, 384f, 128f, 128f);
        tr_hamster1_26_l = new TextureRegion(tx_obj_hamster[0], 128f, 384f, 128f, 128f);
        // standingcp uses frame 11, and walkingcp uses frames 12 and 13. runningcp uses the same
        // pair with 0.05 instead of 0.1, so only that value tells the two apart.
        an_hamster1_standing_l = new Animation(0.2f, tr_hamster1_1_l);
        an_hamster1_standingcp_l = new Animation(0.2f, tr_hamster1_11_l);
        an_hamster1_walking_l = new Animation(0.1f, tr_hamster1_2_l, tr_hamster1_3_l);
        an_hamster1_walkingcp_l = new Animation(0.1f, tr_hamster1_12_l, tr_hamster1_13_l);
        an_hamster1_eating_l = new Animation(0.2f, tr_hamster1_8_l, tr_hamster1_9_l);
        an_hamster1_angering_l = new Animation(0.2f, tr_hamster1_16_l);
        an_hamster1_angeringcp_l = new Animation(0.2f, tr_hamster1_17_l);
        an_hamster1_stroked_l = new Animation(0.2f, tr_hamster1_4_l, tr_hamster1_5_l);
        an_hamster1_running_l = new Animation(0.05f, tr_hamster1_6_l, tr_hamster1_7_l);
        an_hamster1_runningcp_l = new Animation(0.05f, tr_hamster1_12_l, tr_hamster1_13_l);
        an_hamster1_dizzying_l = new Animation(0.2f, tr_hamster1_15_l);
        // The frame list is 19, 20, 20, 19. Frame 20 appears twice in a row, so it fills the two
        // middle steps of 0.5 each.
        an_hamster1_sleeping_l = new Animation(0.5f, tr_hamster1_19_l, tr_hamster1_20_l, tr_hamster1_20_l, tr_hamster1_19_l);
        an_hamster1_hanged_l = new Animation(0.2f, tr_hamster1_18_l);
        an_hamster1_backhome_l = new Animation(0.2f, tr_hamster1_14_l);
        an_hamster1_grooming_l = new Animation(0.2f, tr_hamster1_22_l, tr_hamster1_23_l);
        an_hamster1_suraido_l = new Animation(0.2f, tr_hamster1_24_l);
        an_hamster1_mizunomi_l = new Animation(0.2f, tr_hamster1_25_l, tr_hamster1_26_l);

        // Each set 2 frame sits at the set 1 position of the same number shifted down by 512, so
        // frame 17 is at x 0, y 768.
        tr_hamster2_1_l = new TextureRegion(tx_obj_hamster[0], 0f, 512f, 128f, 128f);
        tr_hamster2_2_l = new TextureRegion(tx_obj_hamster[0], 128f, 512f, 128f, 128f);
        tr_hamster2_3_l = new TextureRegion(tx_obj_hamster[0], 256f, 512f, 128f, 128f);
        tr_hamster2_4_l = new TextureRegion(tx_obj_hamster[0], 384f, 512f, 128f, 128f);
        tr_hamster2_5_l = new TextureRegion(tx_obj_hamster[0], 512f, 512f, 128f, 128f);
        tr_hamster2_6_l = new TextureRegion(tx_obj_hamster[0], 640f, 512f, 128f, 128f);
        tr_hamster2_7_l = new TextureRegion(tx_obj_hamster[0], 768f, 512f, 128f, 128f);
        tr_hamster2_8_l = new TextureRegion(tx_obj_hamster[0], 896f, 512f, 128f, 128f);
        tr_hamster2_9_l = new TextureRegion(tx_obj_hamster[0], 0f, 640f, 128f, 128f);
        tr_hamster2_10_l = new TextureRegion(tx_obj_hamster[0], 128f, 640f, 128f, 128f);
        tr_hamster2_11_l = new TextureRegion(tx_obj_hamster[0], 256f, 640f, 128f, 128f);
        tr_hamster2_12_l = new TextureRegion(tx_obj_hamster[0], 384f, 640f, 128f, 128f);
        tr_hamster2_13_l = new TextureRegion(tx_obj_hamster[0], 512f, 640f, 128f, 128f);
        tr_hamster2_14_l = new TextureRegion(tx_obj_hamster[0], 640f, 640f, 128f, 128f);
        tr_hamster2_15_l = new TextureRegion(tx_obj_hamster[0], 768f, 640f, 128f, 128f);
        tr_hamster2_16_l = new TextureRegion(tx_obj_hamster[0], 896f, 640f, 128f, 128f);
        tr_hamster2_17_l = new TextureRegion(tx_obj_hamster[0], 0f, 768f, 128f, 128f);
        tr_hamster2_18_l = new TextureRegion(tx_obj_hamster[0], 128f, 768f, 128f, 128f);
        tr_hamster2_19_l = new TextureRegion(tx_obj_hamster[0], 256f, 768f, 128f, 128f);
        tr_hamster2_20_l = new TextureRegion(tx_obj_hamster[0], 384f, 768f, 128f, 128f);
        tr_hamster2_21_l = new TextureRegion(tx_obj_hamster[0], 512f, 768f, 128f, 128f);
        tr_hamster2_22_l = new TextureRegion(tx_obj_hamster[0], 640f, 768f, 128f, 128f);
        tr_hamster2_23_l = new TextureRegion(tx_obj_hamster[0], 768f, 768f, 128f, 128f);
        tr_hamster2_24_l = new TextureRegion(tx_obj_hamster[0], 896f, 768f, 128f, 128f);
        tr_hamster2_25_l = new TextureRegion(tx_obj_hamster[0], 0f, 896f, 128f, 128f);
        tr_hamster2_26_l = new TextureRegion(tx_obj_hamster[0], 128f, 896f, 128f, 128f);
        // Mirrors the set 1 mapping line for line, with the same frame numbers and the same
        // values. The three sets differ only in the regions they draw from.
        an_hamster2_standing_l = new Animation(0.2f, tr_hamster2_1_l);
        an_hamster2_standingcp_l = new Animation(0.2f, tr_hamster2_11_l);
        an_hamster2_walking_l = new Animation(0.1f, tr_hamster2_2_l, tr_hamster2_3_l);
        an_hamster2_walkingcp_l = new Animation(0.1f, tr_hamster2_12_l, tr_hamster2_13_l);
        an_hamster2_eating_l = new Animation(0.2f, tr_hamster2_8_l, tr_hamster2_9_l);
        an_hamster2_angering_l = new Animation(0.2f, tr_hamster2_16_l);
        an_hamster2_angeringcp_l = new Animation(0.2f, tr_hamster2_17_l);
        an_hamster2_stroked_l = new Animation(0.2f, tr_hamster2_4_l, tr_hamster2_5_l);
        an_hamster2_running_l = new Animation(0.05f, tr_hamster2_6_l, tr_hamster2_7_l);
        an_hamster2_runningcp_l = new Animation(0.05f, tr_hamster2_12_l, tr_hamster2_13_l);
        an_hamster2_dizzying_l = new Animation(0.2f, tr_hamster2_15_l);
        an_hamster2_sleeping_l = new Animation(0.5f, tr_hamster2_19_l, tr_hamster2_20_l, tr_hamster2_20_l, tr_hamster2_19_l);
        an_hamster2_hanged_l = new Animation(0.2f, tr_hamster2_18_l);
        an_hamster2_backhome_l = new Animation(0.2f, tr_hamster2_14_l);
        an_hamster2_grooming_l = new Animation(0.2f, tr_hamster2_22_l, tr_hamster2_23_l);
        an_hamster2_suraido_l = new Animation(0.2f, tr_hamster2_24_l);
        an_hamster2_mizunomi_l = new Animation(0.2f, tr_hamster2_25_l, tr_hamster2_26_l);

        // Frame N is at x ((N - 1) % 5) * 192 and y ((N - 1) / 5) * 192. Frame 25 is at 768, 768
        // and ends at 960, inside the 1024 range the other sets use.
        tr_hamster3_1_l = new TextureRegion(tx_obj_hamster[0], 0f, 0f, 192f, 192f);
        tr_hamster3_2_l = new TextureRegion(tx_obj_hamster[0], 192f, 0f, 192f, 192f);
        tr_hamster3_3_l = new TextureRegion(tx_obj_hamster[0], 384f, 0f, 192f, 192f);
        tr_hamster3_4_l = new TextureRegion(tx_obj_hamster[0], 576f, 0f, 192f, 192f);
        tr_hamster3_5_l = new TextureRegion(tx_obj_hamster[0], 768f, 0f, 192f, 192f);
        tr_hamster3_6_l = new TextureRegion(tx_obj_hamster[0], 0f, 192f, 192f, 192f);
        tr_hamster3_7_l = new TextureRegion(tx_obj_hamster[0], 192f, 192f, 192f, 192f);
        tr_hamster3_8_l = new TextureRegion(tx_obj_hamster[0], 384f, 192f, 192f, 192f);
        tr_hamster3_9_l = new TextureRegion(tx_obj_hamster[0], 576f, 192f, 192f, 192f);
        tr_hamster3_10_l = new TextureRegion(tx_obj_hamster[0], 768f, 192f, 192f, 192f);
        tr_hamster3_11_l = new TextureRegion(tx_obj_hamster[0], 0f, 384f, 192f, 192f);
        tr_hamster3_12_l = new TextureRegion(tx_obj_hamster[0], 192f, 384f, 192f, 192f);
        tr_hamster3_13_l = new TextureRegion(tx_obj_hamster[0], 384f, 384f, 192f, 192f);
        tr_hamster3_14_l = new TextureRegion(tx_obj_hamster[0], 576f, 384f, 192f, 192f);
        tr_hamster3_15_l = new TextureRegion(tx_obj_hamster[0], 768f, 384f, 192f, 192f);
        tr_hamster3_16_l = new TextureRegion(tx_obj_hamster[0], 0f, 576f, 192f, 192f);
        tr_hamster3_17_l = new TextureRegion(tx_obj_hamster[0], 192f, 576f, 192f, 192f);
        tr_hamster3_18_l = new TextureRegion(tx_obj_hamster[0], 384f, 576f, 192f, 192f);
        tr_hamster3_19_l = new TextureRegion(tx_obj_hamster[0], 576f, 576f, 192f, 192f);
        tr_hamster3_20_l = new TextureRegion(tx_obj_hamster[0], 768f, 576f, 192f, 192f);
        tr_hamster3_21_l = new TextureRegion(tx_obj_hamster[0], 0f, 768f, 192f, 192f);
        tr_hamster3_22_l = new TextureRegion(tx_obj_hamster[0], 192f, 768f, 192f, 192f);
        tr_hamster3_23_l = new TextureRegion(tx_obj_hamster[0], 384f, 768f, 192f, 192f);
        tr_hamster3_24_l = new TextureRegion(tx_obj_hamster[0], 576f, 768f, 192f, 192f);
        tr_hamster3_25_l = new TextureRegion(tx_obj_hamster[0], 768f, 768f, 192f, 192f);
        // Only 25 cells of 192 fit, so frame 26 reuses the frame 25 object. As a result, mizunomi
        // for set 3 shows the same region at both of its steps.
        tr_hamster3_26_l = tr_hamster3_25_l;

        an_hamster3_standing_l = new Animation(0.2f, tr_hamster3_1_l);
        an_hamster3_standingcp_l = new Animation(0.2f, tr_hamster3_11_l);
        an_hamster3_walking_l = new Animation(0.1f, tr_hamster3_2_l, tr_hamster3_3_l);
        an_hamster3_walkingcp_l = new Animation(0.1f, tr_hamster3_12_l, tr_hamster3_13_l);
        an_hamster3_eating_l = new Animation(0.2f, tr_hamster3_8_l, tr_hamster3_9_l);
        an_hamster3_angering_l = new Animation(0.2f, tr_hamster3_16_l);
        an_hamster3_angeringcp_l = new Animation(0.2f, tr_hamster3_17_l);
        an_hamster3_stroked_l = new Animation(0.2f, tr_hamster3_4_l, tr_hamster3_5_l);
        an_hamster3_running_l = new Animation(0.05f, tr_hamster3_6_l, tr_hamster3_7_l);
        an_hamster3_runningcp_l = new Animation(0.05f, tr_hamster3_12_l, tr_hamster3_13_l);
        an_hamster3_dizzying_l = new Animation(0.2f, tr_hamster3_15_l);
        an_hamster3_sleeping_l = new Animation(0.5f, tr_hamster3_19_l, tr_hamster3_20_l, tr_hamster3_20_l, tr_hamster3_19_l);
        an_hamster3_hanged_l = new Animation(0.2f, tr_hamster3_18_l);
        an_hamster3_backhome_l = new Animation(0.2f, tr_hamster3_14_l);
        an_hamster3_grooming_l = new Animation(0.2f, tr_hamster3_22_l, tr_hamster3_23_l);
        an_hamster3_suraido_l = new Animation(0.2f, tr_hamster3_24_l);
        an_hamster3_mizunomi_l = new Animation(0.2f, tr_hamster3_25_l, tr_hamster3_26_l);




        // Row 0 holds eight 128 cells. Suffix 6 is skipped in this row and placed below, so x 640
        // belongs to suffix 7.
        tr_decoration_1_l = new TextureRegion(tx_obj_decoration, 0f, 0f, 128f, 128f);
        tr_decoration_2_l = new TextureRegion(tx_obj_decoration, 128f, 0f, 128f, 128f);
        tr_decoration_3_l = new TextureRegion(tx_obj_decoration, 256f, 0f, 128f, 128f);
        tr_decoration_4_l = new TextureRegion(tx_obj_decoration, 384f, 0f, 128f, 128f);
        tr_decoration_5_l = new TextureRegion(tx_obj_decoration, 512f, 0f, 128f, 128f);
        tr_decoration_7_l = new TextureRegion(tx_obj_decoration, 640f, 0f, 128f, 128f);
        tr_decoration_8_l = new TextureRegion(tx_obj_decoration, 768f, 0f, 128f, 128f);
        tr_decoration_9_l = new TextureRegion(tx_obj_decoration, 896f, 0f, 128f, 128f);
        // Suffixes 10 to 13 fill a 2 by 2 block spanning x 768 to 1024 and y 128 to 384.
        tr_decoration_10_l = new TextureRegion(tx_obj_decoration, 768f, 128f, 128f, 128f);
        tr_decoration_11_l = new TextureRegion(tx_obj_decoration, 896f, 128f, 128f, 128f);
        tr_decoration_12_l = new TextureRegion(tx_obj_decoration, 768f, 256f, 128f, 128f);
        tr_decoration_13_l = new TextureRegion(tx_obj_decoration, 896f, 256f, 128f, 128f);

        // The taller 128 by 192 cells span y 128 to 320 at x 0, 128 and 256. The 64 cells and the
        // 128 by 64 suffix 018 share the strip starting at y 320.
        tr_decoration_6_l = new TextureRegion(tx_obj_decoration, 0f, 128f, 128f, 192f);
        tr_decoration_14_l = new TextureRegion(tx_obj_decoration, 0f, 320f, 64f, 64f);
        tr_decoration_15_l = new TextureRegion(tx_obj_decoration, 64f, 320f, 64f, 64f);
        tr_decoration_16_l = new TextureRegion(tx_obj_decoration, 128f, 320f, 64f, 64f);
        tr_decoration_17_l = new TextureRegion(tx_obj_decoration, 192f, 320f, 64f, 64f);
        tr_decoration_028_l = new TextureRegion(tx_obj_decoration, 128f, 128f, 128f, 192f);
        tr_decoration_029_l = new TextureRegion(tx_obj_decoration, 256f, 128f, 128f, 192f);
        tr_decoration_031_l = new TextureRegion(tx_obj_decoration, 256f, 320f, 64f, 64f);
        tr_decoration_030_l = new TextureRegion(tx_obj_decoration, 320f, 320f, 64f, 64f);
        tr_decoration_018_l = new TextureRegion(tx_obj_decoration, 384f, 320f, 128f, 64f);
        // The rows at y 384 and 512 go back to 128 cells. tr_decoration_017_l here is a separate
        // field from tr_decoration_17_l, which sits at 192, 320 with a 64 size.
        tr_decoration_020_l = new TextureRegion(tx_obj_decoration, 0f, 384f, 128f, 128f);
        tr_decoration_021_l = new TextureRegion(tx_obj_decoration, 128f, 384f, 128f, 128f);
        tr_decoration_022_l = new TextureRegion(tx_obj_decoration, 256f, 384f, 128f, 128f);
        tr_decoration_023_l = new TextureRegion(tx_obj_decoration, 384f, 384f, 128f, 128f);
        tr_decoration_024_l = new TextureRegion(tx_obj_decoration, 512f, 384f, 128f, 128f);
        tr_decoration_025_l = new TextureRegion(tx_obj_decoration, 640f, 384f, 128f, 128f);
        tr_decoration_027_l = new TextureRegion(tx_obj_decoration, 768f, 384f, 128f, 128f);
        tr_decoration_026_l = new TextureRegion(tx_obj_decoration, 896f, 384f, 128f, 128f);
        tr_decoration_017_l = new TextureRegion(tx_obj_decoration, 0f, 512f, 128f, 128f);
        tr_decoration_019_l = new TextureRegion(tx_obj_decoration, 128f, 512f, 128f, 128f);


        // A 320 by 256 region at the origin of the first attraction texture.
        tr_attruction01 = new TextureRegion(tx_obj_attruction01_a,0f,0f,320f,256f);


    }
    /**
     * Creates each pending texture, meaning its flag is set and its slot is null, and moves the
     * dialog forward once per creation. Hamster slot 0 is skipped because loadTextureStart creates
     * it. Example: with abLoadWheel[2] and abLoadCage[0] set and both slots null, checkNewTexture
     * returns 2. This method then creates the cage first and the wheel second, and progress moves
     * 0, 1, 2.
     */
    public static void loadTextureGame(GLGame game, ProgressDialog progressDialog, int texMax) {

        progressDialog.setMax(texMax);
        int progress = 0;
        progressDialog.setProgress(progress);
        // 読み込み
        for(int i=1;i<MAX_TEX_HAMSTER; i++){
            // The null check leaves slots that already exist alone, so repeated calls create only
            // new requests and only those add progress.
            if(abLoadHamster[i] && tx_obj_hamster[i]==null){
                tx_obj_hamster[i]= new Texture(game,tx_obj_hamster_filename[i]);
                progress ++;
                progressDialog.setProgress(progress);
            }
        }
        for(int i=0;i<MAX_TEX_BACKGROUND; i++){
            if(abLoadWallpaper[i] && tx_obj_wall[i] == null){
                tx_obj_wall[i]= new Texture(game,tx_obj_wall_filename[i]);
                progress ++;
                progressDialog.setProgress(progress);
            }
        }
        for(int i=0;i<MAX_TEX_CAGE; i++){
            if(abLoadCage[i] && tx_obj_cage[i] == null){
                tx_obj_cage[i]= new Texture(game,tx_obj_cage_filename[i]);
                progress ++;
                progressDialog.setProgress(progress);
            }
        }
        for(int i=0;i<MAX_TEX_CHIP; i++){
            if(abLoadChip[i] && tx_obj_mat[i] == null){
                tx_obj_mat[i]= new Texture(game,tx_obj_mat_filename[i]);
                progress ++;
                progressDialog.setProgress(progress);
            }
        }
        for(int i=0;i<MAX_TEX_HOUSE; i++){
            if(abLoadHouse[i] && tx_obj_house[i] == null){
                tx_obj_house[i]= new Texture(game,tx_obj_house_filename[i]);
                progress ++;
                progressDialog.setProgress(progress);
            }
        }
        for(int i=0;i<MAX_TEX_WHEEL; i++){
            if(abLoadWheel[i] && tx_obj_wheel[i] == null){
                tx_obj_wheel[i]= new Texture(game,tx_obj_wheel_filename[i]);
                progress ++;
                progressDialog.setProgress(progress);
            }
        }
        // Pushes the bar to texMax even when fewer textures were created. That happens, for
        // example, when texMax included a flagged, null hamster slot 0, which the first loop above
        // starts past.
        progressDialog.setProgress(texMax);
    }
    /**
     * Uses the same selection rule and creation order as loadTextureGame, but updates no dialog.
     * What it creates depends only on the flag arrays and which slots are null.
     */
    public static void loadTextureGameNonProgress(GLGame game) {

        // 読み込み
        for(int i=1;i<MAX_TEX_HAMSTER; i++){
            if(abLoadHamster[i] && tx_obj_hamster[i]==null){
                tx_obj_hamster[i]= new Texture(game,tx_obj_hamster_filename[i]);
            }
        }
        for(int i=0;i<MAX_TEX_BACKGROUND; i++){
            if(abLoadWallpaper[i] && tx_obj_wall[i] == null){
                tx_obj_wall[i]= new Texture(game,tx_obj_wall_filename[i]);
            }
        }
        for(int i=0;i<MAX_TEX_CAGE; i++){
            if(abLoadCage[i] && tx_obj_cage[i] == null){
                tx_obj_cage[i]= new Texture(game,tx_obj_cage_filename[i]);
            }
        }
        for(int i=0;i<MAX_TEX_CHIP; i++){
            if(abLoadChip[i] && tx_obj_mat[i] == null){
                tx_obj_mat[i]= new Texture(game,tx_obj_mat_filename[i]);
            }
        }
        for(int i=0;i<MAX_TEX_HOUSE; i++){
            if(abLoadHouse[i] && tx_obj_house[i] == null){
                tx_obj_house[i]= new Texture(game,tx_obj_house_filename[i]);
            }
        }
        for(int i=0;i<MAX_TEX_WHEEL; i++){
            if(abLoadWheel[i] && tx_obj_wheel[i] == null){
                tx_obj_wheel[i]= new Texture(game,tx_obj_wheel_filename[i]);
            }
        }
    }

    /**
     * Calls reload on the five start textures, then on each flagged, non-null slot. The first five
     * calls have no null checks, so a prior loadTextureStart is required, and after init the
     * method throws NullPointerException. Pending slots, flagged but still null, are skipped and
     * wait for a load call.
     */
    public static void reloadTexture(GLGame game) {

        tx_obj_hamster[0].reload(game);
        tx_obj_feed1.reload(game);
        tx_obj_decoration.reload(game);
        tx_obj_attruction01_a.reload(game);
        tx_obj_attruction01_b.reload(game);

        // 再読み込み
        for(int i=1;i<MAX_TEX_HAMSTER; i++){
            // Both conditions must hold, so a null slot is never dereferenced here even when its
            // flag is set.
            if(abLoadHamster[i] && tx_obj_hamster[i]!=null){
                tx_obj_hamster[i].reload(game);
            }
        }
        for(int i=0;i<MAX_TEX_BACKGROUND; i++){
            if(abLoadWallpaper[i] && tx_obj_wall[i] != null){
                tx_obj_wall[i].reload(game);
            }
        }
        for(int i=0;i<MAX_TEX_CAGE; i++){
            if(abLoadCage[i]  && tx_obj_cage[i] != null){
                tx_obj_cage[i].reload(game);
            }
        }
        for(int i=0;i<MAX_TEX_CHIP; i++){
            if(abLoadChip[i] && tx_obj_mat[i] != null){
                tx_obj_mat[i].reload(game);
            }
        }
        for(int i=0;i<MAX_TEX_WHEEL; i++){
            if(abLoadWheel[i]  && tx_obj_wheel[i] != null){
                tx_obj_wheel[i].reload(game);
            }
        }
        for(int i=0;i<MAX_TEX_HOUSE; i++){
            if(abLoadHouse[i] && tx_obj_house[i] != null){
                tx_obj_house[i].reload(game);
            }
        }

    }
    /**
     * Covers only the five start textures and leaves the on-demand arrays untouched. It has the
     * same loadTextureStart precondition as reloadTexture.
     */
    public static void reloadStartTexture(GLGame game) {

        tx_obj_hamster[0].reload(game);
        tx_obj_feed1.reload(game);
        tx_obj_decoration.reload(game);
        tx_obj_attruction01_a.reload(game);
        tx_obj_attruction01_b.reload(game);

    }

    /**
     * Disposes the start textures, then each flagged, non-null slot. It keeps the references and
     * the flags, so afterwards the null checks in the load methods still see those slots as
     * present and do not recreate them. init and deleteHamsterTexture are the methods that empty
     * slots.
     */
    public static void deleteTexture(){
        tx_obj_hamster[0].dispose();
        tx_obj_feed1.dispose();
        tx_obj_decoration.dispose();
        tx_obj_attruction01_a.dispose();
        tx_obj_attruction01_b.dispose();

        for(int i=1;i<MAX_TEX_HAMSTER; i++){
            if(abLoadHamster[i] && tx_obj_hamster[i]!=null){
                tx_obj_hamster[i].dispose();
            }
        }

        for(int i=0;i<MAX_TEX_BACKGROUND; i++){
            if(abLoadWallpaper[i] && tx_obj_wall[i] != null){
                tx_obj_wall[i].dispose();
            }
        }
        for(int i=0;i<MAX_TEX_CAGE; i++){
            if(abLoadCage[i] && tx_obj_cage[i] != null){
                tx_obj_cage[i].dispose();
            }
        }
        for(int i=0;i<MAX_TEX_CHIP; i++){
            if(abLoadChip[i] && tx_obj_mat[i] != null){
                tx_obj_mat[i].dispose();
            }
        }
        for(int i=0;i<MAX_TEX_WHEEL; i++){
            if(abLoadWheel[i] && tx_obj_wheel[i] != null){
                tx_obj_wheel[i].dispose();
            }
        }

        for(int i=0;i<MAX_TEX_HOUSE; i++){
            if(abLoadHouse[i] && tx_obj_house[i] != null){
                tx_obj_house[i].dispose();
            }
        }

    }

    /**
     * Maps a hamster code to a slot of tx_obj_hamster, with two to four codes per slot. A code not
     * listed, such as 115, 120 or 128, falls through to the initial 0, the slot loadTextureStart
     * creates. Example: 130 matches the group that sets 3, which selects the fourth filename.
     */
    public static int getTextureIdHamster(int hamsterCode) {
        int textureID=0;
        switch(hamsterCode){
            case 101:
            case 102:
            case 111:
            case 112:
                textureID=0;
                break;
            case 103:
            case 104:
            case 113:
            case 138:
                textureID=1;
                break;
            case 105:
            case 106:
            case 125:
                textureID=2;
                break;
            case 107:
            case 108:
            case 114:
            case 130:
                textureID=3;
                break;
            case 116:
            case 121:
            case 132:
            case 134:
                textureID=4;
                break;
            case 118:
            case 119:
            case 129:
            case 133:
                textureID=5;
                break;
            case 117:
            case 122:
            case 127:
            case 135:
                textureID=6;
                break;
            case 123:
            case 124:
            case 136:
            case 137:
                textureID=7;
                break;

            case 109:
            case 131:
                textureID=8;
                break;

            case 110:
            case 126:
                textureID=9;
                break;

            case 139:
            case 140:
                textureID=10;
                break;
            case 141:
            case 142:
                textureID=11;
                break;

        }
        return textureID;

    }
    /**
     * Codes 701 to 704 give 0 and 705 to 708 give 1. Any other code keeps the initial 0.
     */
    public static int getTextureIdWallpaper(int itemCode) {
        int textureID=0;
        switch(itemCode){
            case 701:
            case 702:
            case 703:
            case 704:
                textureID=0;
                break;
            case 705:
            case 706:
            case 707:
            case 708:
                textureID=1;
                break;
        }
        return textureID;

    }
    /**
     * Codes 501 to 504 give 0 and 505 to 508 give 1. Any other code keeps the initial 0.
     */
    public static int getTextureIdCage(int itemCode) {
        int textureID=0;
        switch(itemCode){
            case 501:
            case 502:
            case 503:
            case 504:
                textureID=0;
                break;
            case 505:
            case 506:
            case 507:
            case 508:
                textureID=1;
                break;
        }
        return textureID;

    }
    /**
     * Consecutive pairs of codes share a slot, so for 401 to 410 the result equals (code - 401) /
     * 2 in integer division. For example, 407 gives 3, and other codes give 0.
     */
    public static int getTextureIdChip(int itemCode) {
        int textureID=0;
        switch(itemCode){
            case 401:
            case 402:
                textureID=0;
                break;
            case 403:
            case 404:
                textureID=1;
                break;
            case 405:
            case 406:
                textureID=2;
                break;
            case 407:
            case 408:
                textureID=3;
                break;
            case 409:
            case 410:
                textureID=4;
                break;
        }
        return textureID;

    }
    /**
     * Codes 201 to 216 go in blocks of four, so the result is (code - 201) / 4, and 214 gives 3.
     * The fifth group is 217, 218, 219 and 221, while 220 alone gives 5; unlisted codes give 0.
     */
    public static int getTextureIdWheel(int itemCode) {
        int textureID=0;
        switch(itemCode){
            case 201:
            case 202:
            case 203:
            case 204:
                textureID=0;
                break;
            case 205:
            case 206:
            case 207:
            case 208:
                textureID=1;
                break;
            case 209:
            case 210:
            case 211:
            case 212:
                textureID=2;
                break;
            case 213:
            case 214:
            case 215:
            case 216:
                textureID=3;
                break;
            case 217:
            case 218:
            case 219:
            case 221:
                textureID=4;
                break;
            case 220:
                textureID=5;
                break;
        }
        return textureID;

    }
    /**
     * Uses ranges instead of a switch: 301 to 316 give 0 and 317 to 319 give 1. The first branch
     * assigns the default again, so any code outside both ranges also returns 0.
     */
    public static int getTextureIdHouse(int itemCode) {
        int textureID=0;
        if(itemCode>=301 && itemCode<=316){
            textureID=0;
        }else            if(itemCode>=317 && itemCode<=319){
            textureID=1;
        }

        return textureID;

    }

    /**
     * Marks a hamster slot as requested and creates the texture at once if the slot is empty.
     * Index 0 and out-of-range values return with no change, because slot 0 is created by
     * loadTextureStart.
     */
    public static void loadHamsterTexture(GLGame game , int idx) {
        if(idx<1 || idx>=MAX_TEX_HAMSTER)
                return;

        // The flag is set before the null check, so it is set even when the slot already holds a
        // texture.
        abLoadHamster[idx]=true;
        if(tx_obj_hamster[idx]==null){
            tx_obj_hamster[idx]= new Texture(game,tx_obj_hamster_filename[idx]);
        }
    }

    /**
     * Creates one item texture right away, choosing the array by itemType: 2 wheel, 3 house, 4
     * mat, 5 cage and 7 wallpaper; any other type does nothing. An out-of-range idx returns
     * silently. Unlike loadHamsterTexture, index 0 is accepted.
     */
    public static void loadItemTexture(GLGame game, int idx, int itemType){
        switch(itemType){
            case 2:
                if(idx<0 || idx>=MAX_TEX_WHEEL)
                      return;
                if(tx_obj_wheel[idx] == null){
                    tx_obj_wheel[idx] = new Texture(game,tx_obj_wheel_filename[idx]);
                    // The flag is set only when this call creates the texture, so a slot that
                    // already exists keeps whatever flag it had.
                    abLoadWheel[idx]=true;
                }
                break;
            case 3:
                if(idx<0 || idx>=MAX_TEX_HOUSE)
                    return;
                if(tx_obj_house[idx] == null){
                    tx_obj_house[idx] = new Texture(game,tx_obj_house_filename[idx]);
                    abLoadHouse[idx]=true;
                }
                break;
            case 4:
                if(idx<0 || idx>=MAX_TEX_CHIP)
                    return;
                if(tx_obj_mat[idx] == null){
                    tx_obj_mat[idx] = new Texture(game,tx_obj_mat_filename[idx]);
                    abLoadChip[idx]=true;
                }
                break;
            case 5:
                if(idx<0 || idx>=MAX_TEX_CAGE)
                    return;
                if(tx_obj_cage[idx]==null){
                    tx_obj_cage[idx] = new Texture(game,tx_obj_cage_filename[idx]);
                    abLoadCage[idx]=true;
                }
                break;
            case 7:
                if(idx<0 || idx>=MAX_TEX_BACKGROUND)
                    return;
                if(tx_obj_wall[idx]== null){
                    tx_obj_wall[idx] = new Texture(game,tx_obj_wall_filename[idx]);
                    abLoadWallpaper[idx]=true;
                }
                break;
        }

    }

    /**
     * Disposes one hamster texture and clears its flag, with no bounds check on the index. The
     * array slot is emptied, so loadHamsterTexture and loadTextureGame create it again.
     */
    public static void deleteHamsterTexture(GLGame game, int hamsInxList) {
        // The slot and the flag are cleared only inside this check, so a call on an empty slot
        // leaves its flag unchanged, even if it is still set as pending.
        if(tx_obj_hamster[hamsInxList] != null) {
            tx_obj_hamster[hamsInxList].dispose();
            tx_obj_hamster[hamsInxList] = null;
            abLoadHamster[hamsInxList] = false;
        }

    }

    /**
     * Counts textures that are requested but not yet created across all six arrays, the value
     * loadGame takes as texMax. Zero means nothing is pending. Example: after loadHamsterTexture
     * creates slot 4 directly, that slot is flagged but non-null, so it does not count.
     */
    public static int checkNewTexture() {
        int texMax = 0;
        // Unlike the loaders, this hamster loop starts at index 0, so a flagged, null slot 0 adds
        // one to the count.
        for(int i=0;i<MAX_TEX_HAMSTER; i++){
            if(abLoadHamster[i] && tx_obj_hamster[i]==null){
                texMax++;
            }
        }
        for(int i=0;i<MAX_TEX_BACKGROUND; i++){
            if(abLoadWallpaper[i] && tx_obj_wall[i] == null){
                texMax++;
            }
        }
        for(int i=0;i<MAX_TEX_CAGE; i++){
            if(abLoadCage[i] && tx_obj_cage[i] == null){
                texMax++;
            }
        }
        for(int i=0;i<MAX_TEX_CHIP; i++){
            if(abLoadChip[i] && tx_obj_mat[i] == null){
                texMax++;
            }
        }
        for(int i=0;i<MAX_TEX_WHEEL; i++){
            if(abLoadWheel[i] && tx_obj_wheel[i] == null){
                texMax++;
            }
        }
        for(int i=0;i<MAX_TEX_HOUSE; i++){
            if(abLoadHouse[i] && tx_obj_house[i] == null){
                texMax++;
            }
        }

        return texMax;
    }
}
