/*
 * Builds a weapon card as a scene2d group and fills it for one weapon at a time. The constructor
 * stacks the children at fixed spots, sizes the group to the idle background, and hides the
 * highlight and all six icons, so nothing weapon-specific shows until showWeapon runs. showWeapon
 * reveals one icon, writes the stat text from GameSettings and then places the labels.
 * showHighlight and hideHighlight only swap the two backgrounds and can be called in either order.
 */
package com.game.menu2;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.WeaponType;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Card for one weapon: idle or highlight background, one visible weapon icon, its name and two stat
 * labels.
 */
public final class WeaponStatsPanel extends Group {

    /**
     * Added first, so it is drawn beneath every other child; its size also becomes the group's
     * size.
     */
    private Image idleImage = new Image(GameAssets.actualWeapon);
    private Image highlightImage;
    private Image svdIcon, m60Icon, ak47Icon, ump45Icon, uziIcon, famasIcon;
    private Label nameLabel;
    private Label clipLabel;
    private Label damageLabel;

    public WeaponStatsPanel() {
        addActor(idleImage);
        // Sits at the same origin as the idle image; showHighlight and hideHighlight keep exactly
        // one of the two visible.
        highlightImage = new Image(GameAssets.actualWeaponTouch);
        highlightImage.setVisible(false);
        addActor(highlightImage);

        // The group size has to be set before the icons are created, because their positions are
        // computed from getWidth and getHeight.
        setWidth(idleImage.getWidth());
        setHeight(idleImage.getHeight());

        svdIcon = new Image(GameAssets.svdMenu);
        // Subtracting about half the icon size from the group centre puts the unscaled icon's
        // middle near the card's middle, e.g. a 200-wide icon in a 300-wide card gets x = 150 -
        // 200 / 1.9 ≈ 44.7, about 5 units left of true centre.
        svdIcon.setPosition(getWidth() / 2 - svdIcon.getWidth() / 1.9f, getHeight() / 2 - svdIcon.getHeight() / 2.3f);
        svdIcon.setVisible(false);
        // The origin must be the icon's centre so the 90-degree rotation and the scale pivot in
        // place rather than around the bottom-left corner.
        svdIcon.setOrigin(svdIcon.getWidth() / 2, svdIcon.getHeight() / 2);
        svdIcon.setRotation(90);
        svdIcon.setScale(0.5f);

        m60Icon = new Image(GameAssets.m60Menu);
        m60Icon.setPosition(getWidth() / 2 - m60Icon.getWidth() / 2, getHeight() / 2 - m60Icon.getHeight() / 2.2f);
        m60Icon.setVisible(false);
        m60Icon.setOrigin(m60Icon.getWidth() / 2, m60Icon.getHeight() / 2);
        m60Icon.setRotation(90);
        m60Icon.setScale(0.6f);

        ak47Icon = new Image(GameAssets.ak47Menu);
        ak47Icon.setPosition(getWidth() / 2 - ak47Icon.getWidth() / 2, getHeight() / 2 - ak47Icon.getHeight() / 2.1f);
        ak47Icon.setVisible(false);
        ak47Icon.setOrigin(ak47Icon.getWidth() / 2, ak47Icon.getHeight() / 2);
        ak47Icon.setRotation(90);
        ak47Icon.setScale(0.6f);

        ump45Icon = new Image(GameAssets.ump45Menu);
        ump45Icon.setPosition(getWidth() / 2 - ump45Icon.getWidth() / 2, getHeight() / 2 - ump45Icon.getHeight() / 2.1f);
        ump45Icon.setVisible(false);
        ump45Icon.setOrigin(ump45Icon.getWidth() / 2, ump45Icon.getHeight() / 2);
        ump45Icon.setRotation(90);
        ump45Icon.setScale(0.5f);

        uziIcon = new Image(GameAssets.uziMenu);
        uziIcon.setPosition(getWidth() / 2 - uziIcon.getWidth() / 2, getHeight() / 2 - uziIcon.getHeight() / 2f);
        uziIcon.setVisible(false);
        uziIcon.setOrigin(uziIcon.getWidth() / 2, uziIcon.getHeight() / 2);
        uziIcon.setRotation(90);
        uziIcon.setScale(0.5f);

        famasIcon = new Image(GameAssets.ak5Menu);
        famasIcon.setPosition(getWidth() / 2 - famasIcon.getWidth() / 2, getHeight() / 2 - famasIcon.getHeight() / 2.1f);
        famasIcon.setVisible(false);
        famasIcon.setOrigin(famasIcon.getWidth() / 2, famasIcon.getHeight() / 2);
        famasIcon.setRotation(90);
        famasIcon.setScale(0.5f);

        // Labels start empty and are only filled and placed by showWeapon.
        nameLabel = new Label("", GameAssets.defaultLabelStyle);
        clipLabel = new Label("", GameAssets.smallLabelStyle);
        damageLabel = new Label("", GameAssets.smallLabelStyle);

        // Labels are added after the icons, so in draw order they appear over any icon they
        // overlap.
        addActor(svdIcon);
        addActor(famasIcon);
        addActor(uziIcon);
        addActor(ump45Icon);
        addActor(ak47Icon);
        addActor(m60Icon);
        addActor(nameLabel);
        addActor(clipLabel);
        addActor(damageLabel);
    }

    public final void showHighlight() {
        highlightImage.setVisible(true);
        idleImage.setVisible(false);
    }

    /**
     * A WeaponType constant with no case below leaves the icons and stat labels as the previous
     * call set them, while the name is still replaced; a null argument throws a
     * NullPointerException at the switch.
     */
    @SuppressWarnings("incomplete-switch")
    public final void showWeapon(WeaponType w) {
        switch (w) {
            // Each case sets all six icon visibilities explicitly, so switching weapons never
            // leaves two icons shown.
            case AK47:
                svdIcon.setVisible(false);
                famasIcon.setVisible(false);
                ump45Icon.setVisible(false);
                ak47Icon.setVisible(true);
                uziIcon.setVisible(false);
                m60Icon.setVisible(false);
                
                if (GameSettings.extraDamage > 0)
                damageLabel.setText((int)GameSettings.ak47Damage+" (+"+GameSettings.extraDamage+")");
                else damageLabel.setText(""+(int)GameSettings.ak47Damage);
                
                // extraAmmo is a fraction printed as a truncated whole percent, e.g. 0.255 gives
                // "(+25%)". Zero or below shows the bare value.
                if (GameSettings.extraAmmo > 0)
                clipLabel.setText(GameSettings.ak47Clip+" (+"+(int)(GameSettings.extraAmmo*100)+"%)");
                else clipLabel.setText(""+GameSettings.ak47Clip);
                break;
            case SVD:
                svdIcon.setVisible(true);
                famasIcon.setVisible(false);
                ump45Icon.setVisible(false);
                ak47Icon.setVisible(false);
                uziIcon.setVisible(false);
                m60Icon.setVisible(false);
                
                // Damage is cast to int before display, so a value such as 35.7 shows as "35"; a
                // positive bonus is appended in parentheses.
                if (GameSettings.extraDamage > 0)
                damageLabel.setText((int)GameSettings.svdDamage+" (+"+GameSettings.extraDamage+")");
                else damageLabel.setText(""+(int)GameSettings.svdDamage);
                
                // The clip count is printed as stored; the ammo bonus only adds a percentage note
                // and does not change the number shown.
                if (GameSettings.extraAmmo > 0)
                clipLabel.setText(GameSettings.svdClip+" (+"+(int)(GameSettings.extraAmmo*100)+"%)");
                else clipLabel.setText(""+GameSettings.svdClip);
                break;
            case UMP45:
                svdIcon.setVisible(false);
                famasIcon.setVisible(false);
                ump45Icon.setVisible(true);
                ak47Icon.setVisible(false);
                uziIcon.setVisible(false);
                m60Icon.setVisible(false);
                
                if (GameSettings.extraDamage > 0)
                damageLabel.setText((int)GameSettings.ump45Damage+" (+"+GameSettings.extraDamage+")");
                else damageLabel.setText(""+(int)GameSettings.ump45Damage);
                
                if (GameSettings.extraAmmo > 0)
                clipLabel.setText(GameSettings.ump45Clip+" (+"+(int)(GameSettings.extraAmmo*100)+"%)");
                else clipLabel.setText(""+GameSettings.ump45Clip);
                break;
            case FAMAS:
                svdIcon.setVisible(false);
                famasIcon.setVisible(true);
                ump45Icon.setVisible(false);
                ak47Icon.setVisible(false);
                uziIcon.setVisible(false);
                m60Icon.setVisible(false);
                
                if (GameSettings.extraDamage > 0)
                damageLabel.setText((int)GameSettings.famasDamage+" (+"+GameSettings.extraDamage+")");
                else damageLabel.setText(""+(int)GameSettings.famasDamage);
                
                if (GameSettings.extraAmmo > 0)
                clipLabel.setText(GameSettings.famasClip+" (+"+(int)(GameSettings.extraAmmo*100)+"%)");
                else clipLabel.setText(""+GameSettings.famasClip);
                break;

            case M60:
                svdIcon.setVisible(false);
                famasIcon.setVisible(false);
                ump45Icon.setVisible(false);
                ak47Icon.setVisible(false);
                uziIcon.setVisible(false);
                m60Icon.setVisible(true);
                
                if (GameSettings.extraDamage > 0)
                damageLabel.setText((int)GameSettings.m60Damage+" (+"+GameSettings.extraDamage+")");
                else damageLabel.setText(""+(int)GameSettings.m60Damage);
                
                if (GameSettings.extraAmmo > 0)
                clipLabel.setText(GameSettings.m60Clip+" (+"+(int)(GameSettings.extraAmmo*100)+"%)");
                else clipLabel.setText(""+GameSettings.m60Clip);
                break;

            case UZI:
                svdIcon.setVisible(false);
                famasIcon.setVisible(false);
                ump45Icon.setVisible(false);
                ak47Icon.setVisible(false);
                uziIcon.setVisible(true);
                m60Icon.setVisible(false);
                
                if (GameSettings.extraDamage > 0)
                damageLabel.setText((int)GameSettings.uziDamage+" (+"+GameSettings.extraDamage+")");
                else damageLabel.setText(""+(int)GameSettings.uziDamage);
                
                if (GameSettings.extraAmmo > 0)
                clipLabel.setText(GameSettings.uziClip+" (+"+(int)(GameSettings.extraAmmo*100)+"%)");
                else clipLabel.setText(""+GameSettings.uziClip);
                break;
        }
        // The name is whatever WeaponType's toString returns; the text is set before positioning
        // because getPrefWidth depends on it.
        nameLabel.setText(w.toString());
        // Dividing the preferred width by 1.8 rather than 2 shifts the name left of centre, e.g.
        // card 300, text 90: x = 150 - 50 = 100, so the text spans 100 to 190, centred at 145.
        // Vertically it sits 10.5 name-label heights above the card's bottom.
        nameLabel.setPosition(getWidth() / 2 - nameLabel.getPrefWidth() / 1.8f, nameLabel.getHeight() * 10.5f);
        
        // Screens narrower than 1280 use smaller height multipliers, placing the stat labels
        // lower: damage at 2.25 instead of 3.2 name heights and clip at 4.1 instead of 6.1, while
        // x stays at 55% and 40% of card width.
        if (GameSettings.screenWidth < 1280){
            // The stat labels use the name label's height as their vertical unit, so changing the
            // default label style moves them too.
            damageLabel.setPosition(getWidth() * 0.55f, nameLabel.getHeight() * 2.25f);
            clipLabel.setPosition(getWidth() * 0.4f, nameLabel.getHeight() * 4.1f);
        } else {
            damageLabel.setPosition(getWidth() * 0.55f, nameLabel.getHeight() * 3.2f);
            clipLabel.setPosition(getWidth() * 0.4f, nameLabel.getHeight() * 6.1f);
        }
    }

    /**
     * Restores the background state the constructor sets up.
     */
    public final void hideHighlight() {
        highlightImage.setVisible(false);
        idleImage.setVisible(true);
    }
}
