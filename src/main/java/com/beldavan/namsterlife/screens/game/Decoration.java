/*
 * Represents a decoration item placed on the game screen: it sizes itself from the item's grid
 * cells, picks its sprite from the item ID, draws that sprite, and writes its position and facing
 * back to the database. The static initDecoration must run before any constructor, because the
 * cell length is a static field that starts at 0.0f and would give every decoration zero width and
 * height. The constructor passes the stored position and the scaled size to HamBaseObject, which
 * builds the ImageBoard. setCurrentImage then replaces the placeholder region with the real one.
 * savePosition persists any later moves.
 */
package com.beldavan.namsterlife.screens.game;

import com.torsaria.android.utility.Util;
import com.torsaria.framework.gl.SpriteBatcher;
import com.beldavan.common.glbaseobject.BaseObject;
import com.beldavan.namsterlife.AssetsGame;
import com.beldavan.namsterlife.sqlight.ItemDto;
import com.beldavan.namsterlife.sqlight.UserItemDto;

import java.util.Date;

/**
 * クラス名 : Decoration<br>
 * 機能 : デコレーションするクラス<br>
 */
public class Decoration extends HamBaseObject {
	/** アイテム1マスの長さ */
	private static float itemLength;

	/** アイテム情報 */
	private UserItemDto userItem;

	/**
	 * クラス名 : initDecoration<br>
	 * 機能 : アイテム1マスの長さを画面幅から設定する<br>
	 * 入力 : GameScreen screenGame : 親スクリーン<br>
	 * 出力 : なし<br>
	 * 返値 : なし<br>
	 * 行kdf : <br>
	 * パラメータ：screenGame : 親スクリーン<br>
	 */
	public static void initDecoration(GameScreen screenGame) {
		// Six cells span the screen width; for a 480-wide screen a cell is 80, so a 2x3 item
		// becomes 160x240.
		itemLength = screenGame.screenWidth / 6.0f;
	}

	/**
	 * コンストラクタ
	 */
	public Decoration(GameScreen screenGame, UserItemDto dbUserItem,
			ItemDto item) {
		// dbUserItem is dereferenced here, so it must be non-null. The base constructor also keeps
		// it as currentUserItem and reads its isActive value as the horizontal flip.
		super(screenGame, item, dbUserItem, dbUserItem.getPositionX(),
				dbUserItem.getPositionY(), itemLength * item.getItemWidth(),
				itemLength * item.getItemHeight());
		// userItem and currentUserItem start as the same object. Once savePosition has run,
		// userItem holds the object that saveUserItem returned.
		setUserItem(dbUserItem);
		// The base constructor has already built the ImageBoard with the placeholder region, so
		// this call can swap in the item's own region.
		setCurrentImage();
	}

	@Override
	protected void dispose() {
	}

	/**
	 * クラス名 : present<br>
	 * 機能 : 描画する<br>
	 * 入力 : SpriteBatcher batcher : 描画クラス<br>
	 * 出力 : なし<br>
	 * 返値 : なし<br>
	 * 行kdf : <br>
	 * パラメータ：batcher : 描画クラス<br>
	 */
	@Override
	public void present(SpriteBatcher batcher) {
		// The bound texture must be the one that holds image's region; setCurrentImage always sets
		// the two together.
		batcher.beginBatch(currentTexture);
		image.draw(batcher);
		batcher.endBatch();
	}

	/**
	 * Nothing is drawn over a decoration.
	 */
	@Override
	public void presentOver(SpriteBatcher batcher) {
	}

	/**
	 * クラス名 : update<br>
	 * 機能 : 更新する<br>
	 * 入力 : Player player : プレイヤー（未使用）<br>
	 * : float deltaTime : 更新時間<br>
	 * 出力 : なし<br>
	 * 返値 : なし<br>
	 * 行kdf : <br>
	 * パラメータ：deltaTime : 更新時間<br>
	 */
	public void update(Player player, float deltaTime) {
		// The player argument is ignored. The base update only advances stateTime and actionTime,
		// so the position and image stay the same.
		super.update(null, null, deltaTime);
	}

	/**
	 * クラス名 : savePosition<br>
	 * 機能 : 現在の座標と向きをユーザーアイテムとして保存する<br>
	 * 入力 : なし<br>
	 * 出力 : なし<br>
	 * 返値 : なし<br>
	 * 行kdf : <br>
	 * パラメータ：なし<br>
	 */
	@Override
	public void savePosition() {
		// Nothing is saved when no user item is attached.
		if (currentUserItem != null) {
			// The int cast truncates toward zero, so an x of 123.9 is stored as 123.
			userItem.setPositionX((int) currentPosition.x);
			userItem.setPositionY((int) currentPosition.y);
			userItem.setUpdateTime(Util.getSimpleDateFormat14().format(
					new Date()));

			// The flip state is stored in the isActive field, which the base constructor reads
			// back as isFlipHorizontal when the item is next built.
			currentUserItem.setIsActive(isFlipHorizontal);

			// Keeping the returned object means getUserItem afterwards yields the saved record.
			userItem = Util.getDatabaseAdapter().saveUserItem(userItem);
		}
	}

	/**
	 * クラス名 : setCurrentImage<br>
	 * 機能 : アイテムIDからイメージを設定する<br>
	 * 入力 : なし<br>
	 * 出力 : なし<br>
	 * 返値 : なし<br>
	 * 行kdf : <br>
	 * パラメータ：なし<br>
	 */
	@Override
	void setCurrentImage() {

		// Every ID from 601 to 632 uses the shared decoration texture, but region names don't
		// follow ID order; for example, 615 maps to tr_decoration_16_l and 616 maps to
		// tr_decoration_15_l. An ID outside the list leaves the previous texture and region, which
		// at construction are Assets.tx_items and AssetsTitle.tr_dum.
		switch (currentItem.getItemId()) {
		case 601:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_1_l;
			break;
		case 602:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_2_l;
			break;
		case 603:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_3_l;
			break;
		case 604:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_4_l;
			break;
		case 605:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_5_l;
			break;
		case 606:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_6_l;
			break;
		case 607:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_7_l;
			break;
		case 608:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_8_l;
			break;
		case 609:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_9_l;
			break;
		case 610:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_10_l;
			break;
		case 611:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_11_l;
			break;
		case 612:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_12_l;
			break;
		case 613:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_13_l;
			break;
		case 614:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_14_l;
			break;
		case 615:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_16_l;
			break;
		case 616:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_15_l;
			break;
		case 617:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_17_l;
			break;
		case 618:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_030_l;
			break;
		case 619:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_031_l;
			break;
		case 620:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_017_l;
			break;
		case 621:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_018_l;
			break;
		case 622:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_019_l;
			break;
		case 623:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_020_l;
			break;
		case 624:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_021_l;
			break;
		case 625:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_022_l;
			break;
		case 626:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_023_l;
			break;
		case 627:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_025_l;
			break;
		case 628:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_024_l;
			break;
		case 629:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_026_l;
			break;
		case 630:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_029_l;
			break;
		case 631:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_027_l;
			break;
		case 632:
			currentTexture = AssetsGame.tx_obj_decoration;
			currentRegion = AssetsGame.tr_decoration_028_l;
			break;
		}

		// This must follow the switch so that the ImageBoard draws and hit-tests with the region
		// just chosen.
		image.setImage(currentRegion);

		// The constant comes from BaseObject, not from HamBaseObject's DISTANCE_RIGHT.
		image.setFix(BaseObject.DISTANCE_RIGHT);
	}

	/**
	 * クラス名 : getUserItem<br>
	 * 機能 : アイテム情報を取得する<br>
	 * 入力 : なし<br>
	 * 出力 : なし<br>
	 * 返値 : UserItemDto : アイテム情報<br>
	 * 行kdf : <br>
	 * パラメータ：なし<br>
	 */
	public UserItemDto getUserItem() {
		// The returned object may differ from the one passed to the constructor, because each
		// savePosition call replaces it.
		return userItem;
	}

	/**
	 * クラス名 : setUserItem<br>
	 * 機能 : アイテム情報を設定する<br>
	 * 入力 : UserItemDto userItem : アイテム情報<br>
	 * 出力 : なし<br>
	 * 返値 : なし<br>
	 * 行kdf : <br>
	 * パラメータ：userItem : アイテム情報<br>
	 */
	public void setUserItem(UserItemDto userItem) {
		this.userItem = userItem;
	}
}
