/*
 * Builds a scrollable two-column grid of ten chapter entries, each a VideoList made from a
 * numbered title and an image path, plus a back button, on a 400x208 stage. Building it stops the
 * menu music, plays the introduction sound and takes input; dispose stops that sound again and
 * frees the back texture and every VideoList. The back flag is set on touch down and never
 * cleared. draw runs act before draw so the scroll pane can update.
 */
package com.allalin.ethanman.Scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.allalin.ethanman.EthanMan;
import com.allalin.ethanman.Screens.VideoList;

public class VideoChapters implements Disposable {

    private Viewport viewport;
    public Stage stage;
    private Table videosTable;
    /**
     * titles and paths are paired by index, and each needs at least 10 entries for the loop below.
     */
    Array<CharSequence> titles;
    Array<CharSequence> paths;
    private boolean backPressed;
    public Image back;
    private Texture backTexture;
    private Array<VideoList> videos = new Array<VideoList>();
    private ScrollPane videosPane;
    public boolean isBackPressed() {
        return backPressed;
    }
    public VideoChapters(SpriteBatch sb){
        viewport=new FitViewport(400, 208, new OrthographicCamera());
        stage=new Stage(viewport,sb);

        // Both audio assets must already be loaded in EthanMan.manager, because get fails for an
        // asset that has not been loaded.
        EthanMan.manager.get("audio/music/menu.mp3", Music.class).stop();
        EthanMan.manager.get("audio/sounds/introduction.mp3", Sound.class).play();
        Gdx.input.setInputProcessor(stage);

        videosTable=new Table();
        titles=new Array<CharSequence>();

        // The five titles are listed twice, so entries 6–10 repeat 1–5 with the same images.
        titles.add("Author");
        titles.add("Engineer");
        titles.add("Chef");
        titles.add("Football player");
        titles.add("Super Hero");
        titles.add("Author");
        titles.add("Engineer");
        titles.add("Chef");
        titles.add("Football player");
        titles.add("Super Hero");
        paths= new Array<CharSequence>();
        paths.add("author.png");
        paths.add("engineer.png");
        paths.add("chef.png");
        paths.add("football.png");
        paths.add("superhero.png");
        paths.add("author.png");
        paths.add("engineer.png");
        paths.add("chef.png");
        paths.add("football.png");
        paths.add("superhero.png");


        backTexture = new Texture("back_button.png");
        back = new Image(backTexture);
        back.setSize(20,20);
        back.addListener(new InputListener(){
            // No touchUp handler, so once the back button is pressed isBackPressed stays true.
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                backPressed=true;
                return true;
            }
        });
        Table table= new Table();
        table.setFillParent(true);

        videosTable.pad(5,5,5,5);

        // The negative left pad of -315 pulls the back button toward the left edge of the 400-wide
        // stage.
        table.add(back).size(back.getWidth(),back.getHeight()).padLeft(-315).padTop(10);
        table.add().padRight(5).padLeft(5);
        table.row().pad(5,25,5,5);
        // Two chapter entries per row
        for(int i=1;i<=10;i++){
            // The loop starts at 1 so the label can show i while index i-1 reads the arrays; for
            // i=3 this gives "3:Chef" with "chef.png".
            VideoList video = new VideoList(i+":"+titles.get(i-1),paths.get(i-1));
            videos.add(video);
            videosTable.add(video.getTable());
            // A new row starts after each even i, so the ten entries fill five rows of two.
            if(i%2==0) videosTable.row().pad(5,5,5,5);
        }
        // Wrapping the grid in a ScrollPane lets the rows that do not fit in the 208-unit height
        // be scrolled into view.
        videosPane=new ScrollPane(videosTable);
        table.add(videosPane);

        stage.addActor(table);
    }
    public void draw(){
        // act must run before draw so the scroll pane moves its scroll position and takes drag
        // input.
        stage.act();
        stage.draw();
    }
    public void resize(int width, int height){
        viewport.update(width,height);
    }
    @Override
    public void dispose() {
        stage.dispose();
        backTexture.dispose();
        // Each VideoList was made in the constructor and is freed here, alongside the back
        // texture.
        for (VideoList video : videos) video.dispose();
        // Stops the introduction sound started in the constructor, so it does not keep playing
        // after this view is gone.
        EthanMan.manager.get("audio/sounds/introduction.mp3", Sound.class).stop();

    }
}
