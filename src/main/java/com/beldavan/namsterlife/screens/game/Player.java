/*
 * Routes touch input to cage objects according to a static interaction mode. The list overload of
 * touchEvent first records the touch point, then acts by mode. In care mode it passes each down,
 * drag and up to every object's hit test. In move mode it picks up the first hit object, drags it
 * by incremental deltas and drops it. The chip overload handles drags in clean mode and reads the
 * point stored by the list overload, so that overload must run first for each event.
 */
package com.beldavan.namsterlife.screens.game;

import com.torsaria.framework.Input;
import com.torsaria.framework.math.Vector2;

import java.util.List;

public class Player {
    public static final int MODE_CARE = 0;
    public static final int MODE_MOVE = 1;
    public static final int MODE_CLEAN = 3;
    public static final int MODE_DETAIL = 2;
    /**
     * Static, so all Player instances share one mode; each constructor sets it back to MODE_CARE.
     */
    public static int mode = MODE_CARE;
    GameScreen screen;
    Vector2 currentTouchPoint;
    Vector2 lastTouchPoint;
    /**
     * Anchor for drag deltas: set on catch and moved to each dragged point, so each drag step
     * moves the object only by the distance since the previous step.
     */
    Vector2 startTouchPoint;
    HamBaseObject hamObject;
    /**
     * Set only when a caught object has a currentItem, and kept after release so the flip button
     * and onFlipHorizontalMode still act on it.
     */
    HamBaseObject hamObjectFlip;
    boolean isFlipHorizontalMode = false;

    /**
     * Set after each list touchEvent call to the inverse of its result: true when no object
     * consumed the event.
     */
    public boolean isCall;

    public Player(GameScreen screen) {
        mode = MODE_CARE;
        this.screen = screen;
        currentTouchPoint = new Vector2(0, 0);
        lastTouchPoint = new Vector2(0, 0);
        startTouchPoint = new Vector2(0, 0);
        hamObject = null;
        isCall = false;
        isFlipHorizontalMode = false;
    }

    public boolean touchEvent(
            List<HamBaseObject> hamObjects, Input.TouchEvent touchEvent, Vector2 touchPoint) {
        boolean status = false;

        // The previous point is copied out before the new one overwrites it; the chip overload
        // reads currentTouchPoint, not its own touchPoint argument.
        lastTouchPoint.set(currentTouchPoint.x, currentTouchPoint.y);
        currentTouchPoint.set(touchPoint.x, touchPoint.y);

        switch (mode) {
            case MODE_CARE:
                switch (touchEvent.type) {
                    case 0: // down
                        status = touchDownHamObject(hamObjects, currentTouchPoint);
                        break;
                    case 2: // dragged
                        status = touchMoveHamObject(hamObjects, currentTouchPoint);
                        break;
                    case 1: // up
                        status = touchUpHamObject(hamObjects, currentTouchPoint);
                        break;
                    default:
                        break;
                }
                break;
            case MODE_MOVE:
                switch (touchEvent.type) {
                    case 0: // down
                        status = catchHamObject(hamObjects, currentTouchPoint);
                        break;
                    case 2: // dragged
                        status = moveHamObject(currentTouchPoint);
                        break;
                    case 1: // up
                        status = releaseHamObject();
                        break;
                    default:
                        break;
                }

                // Any move step that returns false while an object is held drops it. For example,
                // a second down while carrying makes catchHamObject return false because hamObject
                // is non-null, so the object is released here and the event counts as handled.
                if (hamObject != null && !status) {
                    hamObject.releasedAction();
                    hamObject = null;
                    status = true;
                }
                break;
            case MODE_DETAIL:
                switch (touchEvent.type) {
                }
                break;
            default:
                break;
        }

        if (status) {
            isCall = false;
        } else {
            isCall = true;
        }

        return status;
    }

    /**
     * Returns false without doing anything unless the screen's cage mode is 0. Only drags in clean
     * mode act, and they test the point stored by the last list touchEvent call.
     */
    public boolean touchEvent(GameScreen screen, Chip chip, Input.TouchEvent touchEvent, Vector2 touchPoint) {
        boolean status = false;

        if (screen.GetCageMode() != 0) {
            return status;
        }

        switch (mode) {
            case MODE_CLEAN:
                switch (touchEvent.type) {
                    case 2: // dragged
                        status = cleanHamObject(screen, chip, currentTouchPoint);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        return status;
    }

    /**
     * Every object gets exactly one callback per event: touchDownAction when hit, touchNoAction
     * otherwise. The result is true if at least one object was hit, and the move and up variants
     * below follow the same pattern.
     */
    private boolean touchDownHamObject(List<HamBaseObject> hamObjects, Vector2 touchPoint) {
        boolean status = false;

        for (int i = 0; i < hamObjects.size(); i++) {
            HamBaseObject hamObject = hamObjects.get(i);
            if (hamObject.isHit(touchPoint.x, touchPoint.y)) {
                hamObject.touchDownAction();
                status = true;
            } else {
                hamObject.touchNoAction();
            }
        }

        return status;
    }

    private boolean touchMoveHamObject(List<HamBaseObject> hamObjects, Vector2 touchPoint) {
        boolean status = false;

        for (int i = 0; i < hamObjects.size(); i++) {
            HamBaseObject hamObject = hamObjects.get(i);
            if (hamObject.isHit(touchPoint.x, touchPoint.y)) {
                hamObject.touchMoveAction();
                status = true;
            } else {
                hamObject.touchNoAction();
            }
        }

        return status;
    }

    private boolean touchUpHamObject(List<HamBaseObject> hamObjects, Vector2 touchPoint) {
        boolean status = false;

        for (int i = 0; i < hamObjects.size(); i++) {
            HamBaseObject hamObject = hamObjects.get(i);
            if (hamObject.isHit(touchPoint.x, touchPoint.y)) {
                hamObject.touchUpAction();
                status = true;
            } else {
                hamObject.touchNoAction();
            }
        }

        return status;
    }

    /**
     * Returns false while an object is already held. Otherwise it takes the first object in list
     * order that passes the filter and the hit test, so list order decides which of two
     * overlapping objects is caught.
     */
    private boolean catchHamObject(List<HamBaseObject> hamObjects, Vector2 touchPoint) {
        boolean status = false;

        if (hamObject == null) {
            for (int i = 0; i < hamObjects.size(); i++) {
                HamBaseObject hamObject = hamObjects.get(i);

                // outside cage mode 0 only hamsters can be caught
                if (screen.GetCageMode() != 0 && hamObject.getClass() != Hamster.class) {
                    // The exact class is compared, so a subclass of Hamster is skipped as well.
                    continue;
                }

                if (!hamObject.isHit(touchPoint.x, touchPoint.y)) {
                    continue;
                }

                startTouchPoint.x = touchPoint.x;
                startTouchPoint.y = touchPoint.y;

                this.hamObject = hamObject;
                this.hamObject.catchedAction();

                // The flip target changes only for an object that has a currentItem and is not
                // already the target; the button is then passed false until release.
                if (hamObject.currentItem != null && hamObject != hamObjectFlip) {
                    hamObjectFlip = this.hamObject;
                    screen.dispFlipHorizontalButton(false);
                }

                status = true;
                break;
            }
        }

        return status;
    }

    private boolean moveHamObject(Vector2 touchPoint) {
        boolean status = false;

        if (hamObject != null) {
            // Example: anchor (100, 200) and a drag to (110, 195) give a delta of (10, -5), which
            // is added to the object's position, and the anchor becomes (110, 195).
            Vector2 diffTouchPoint = new Vector2(touchPoint.x - startTouchPoint.x, touchPoint.y - startTouchPoint.y);
            startTouchPoint.x = touchPoint.x;
            startTouchPoint.y = touchPoint.y;

            hamObject.setCurrentX(hamObject.getCurrentX() + diffTouchPoint.x);
            hamObject.setCurrentY(hamObject.getCurrentY() + diffTouchPoint.y);
            if (hamObject.currentItem != null && hamObjectFlip != null) {
                moveFlipHorizontalButton();
            }
            status = true;
        }

        return status;
    }

    private boolean releaseHamObject() {
        boolean status = false;

        if (hamObject != null) {
            if (hamObject.currentItem != null) {
                moveFlipHorizontalButton();
                // Exact class comparison: an object whose class is Attraction has its button
                // repositioned but is never passed true.
                if (hamObject.getClass() != Attraction.class) {
                    screen.dispFlipHorizontalButton(true);
                }
            }
            hamObject.releasedAction();
            hamObject = null;
            status = true;
        }

        return status;
    }

    private boolean cleanHamObject(GameScreen screen, Chip chip, Vector2 touchPoint) {
        boolean status = false;
        if (chip.isHit(touchPoint.x, touchPoint.y)) {
            chip.cleanAction(screen, touchPoint);
            status = true;
        }

        return status;
    }

    /**
     * Cycles CARE to MOVE to CLEAN and back to CARE. When cage mode is not 0, MOVE goes straight
     * back to CARE, so clean mode is skipped; MODE_DETAIL stays unchanged.
     */
    public void switchMode() {
        switch (mode) {
            case MODE_CARE:
                mode = MODE_MOVE;
                break;
            case MODE_MOVE:
                mode = MODE_CLEAN;
                if (screen.GetCageMode() != 0) {
                    mode = MODE_CARE;
                }
                break;
            case MODE_CLEAN:
                mode = MODE_CARE;
                break;
            case MODE_DETAIL:
                break;
            default:
                break;
        }
    }

    public void onFlipHorizontalMode() {
        // Toggles between 0 and 1; any nonzero value becomes 0.
        int isFlipHorizontal = hamObjectFlip.getFlipHorizontal();
        if (isFlipHorizontal == 0) {
            isFlipHorizontal = 1;
        } else {
            isFlipHorizontal = 0;
        }
        hamObjectFlip.setFlipHorizontal(isFlipHorizontal);
    }

    public void moveFlipHorizontalButton() {
        // Offsets the button from the object by a third of its hit width in x, and by a third of
        // its hit height plus the hit y offset in y; its size is a third of the image height. For
        // example, x 50 with hit width 90 gives 80.
        screen.setFlipHorizontalButton(
                hamObjectFlip.getCurrentX()  + (hamObjectFlip.image.getHitw() / 3.0F),
                hamObjectFlip.getCurrentY()  + (hamObjectFlip.image.getHith() / 3.0F) + hamObjectFlip.image.getHity(),
                hamObjectFlip.image.geth() / 3.0F);
    }
}
