/*
 * Hosts the Cocos2d-x game view and connects it to Android services through two one-way channels.
 * The native side calls postCommand with a command name, which becomes a COMMANDS index that
 * MessageHandler uses to pick a method on the current instance: ads, toasts, dialogs, sharing or
 * multiplayer. Results go back through postInbox and postRealtimeMessage, which queue tasks on the
 * game thread that call the native GGCppInbox and GGCppRTMSG. Multiplayer creates or joins a room,
 * shows the waiting room, and reports room events as inbox keys such as MUL_START_GAME and
 * MUL_END_GAME, with roomId, participants and participantId as the state these callbacks share.
 * onCreate must run first, because it sets the static instance that the handler and the post
 * methods use.
 */
package com.torvidex.hillracingpvp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxRenderer;

import studioi.hill.climbing.racing.R;

import unnamed.AdEventListener;
import unnamed.AdRequestSpec;
import unnamed.BannerSize;
import unnamed.BannerAdView;
import unnamed.FullscreenAd;
import unnamed.PlayGamesApi;
import unnamed.PlayerProfile;
import unnamed.MatchInvitation;
import unnamed.RoomParticipant;
import unnamed.RealtimeMessage;
import unnamed.RealtimeMessageListener;
import unnamed.GameRoom;
import unnamed.RoomSettings;
import unnamed.RoomStatusListener;
import unnamed.RoomLifecycleListener;
import unnamed.GameActivity;
import unnamed.GameConfig;
import unnamed.InvitationListener;

public class GGAndroidBase extends GameActivity implements RealtimeMessageListener, RoomStatusListener, RoomLifecycleListener {

    /**
     * The position of each name is the msg.what value that MessageHandler switches on. Inserting
     * or removing a name shifts every later index out of step with the case numbers there.
     */
    final static String[] COMMANDS = {
            "ALERT",            //0
            "TOAST",            //1
            "SHOW_AD",          //2
            "HIDE_AD",          //3
            "GOTO_URL",         //4
            "SIGN_IN",          //5
            "SIGN_OUT",         //6
            "LEADERS",          //7
            "ARCHIEVES",        //8
            "SUBMIT_SCORE",     //9
            "UNLOCK_ARCH",      //10
            "SOCIAL",           //11
            "CLOUD_SAVE",       //12
            "CLOUD_LOAD",       //13
            "MUL_LEAVE_ROOM",   //14
            "MUL_REALTIME_QUICKGAME", //15
            "MUL_INVITE",       //16
            "MUL_ACCEPT_INV",   //17
            "MUL_SEE_INVITATIONS",   //18
            "MUL_RTMSG",   //19
            "MUL_RTMSG_TO",   //20
            "SHARE_TEXT",   //21
            "SHARE_PIC",   //22
            
    };

    /*
     * Basic
     */
    private static GGAndroidBase instance = null;
    /**
     * Static, so postCommand can reach it without an activity reference. Every message it receives
     * is acted on through the static instance.
     */
    private static Handler handler = new MessageHandler();
    private GoogleApiClient googleApiClient;

    /**
     * Carries the variant chosen in startInvitePlayers across the opponent-picker screen to
     * handleSelectPlayersResult. 0 means no variant.
     */
    int pendingVariant = 0;
    /**
     * This player's own id in the current room, set in onConnectedToRoom. sendRealtimeMessage uses
     * it to skip sending to itself.
     */
    String participantId = null;
    /**
     * Null until the first room callback. After that, updateParticipants replaces the whole list
     * on each room event.
     */
    ArrayList<RoomParticipant> participants = null;
    /**
     * Only the latest received invitation is kept, so a newer one overwrites an older one.
     * acceptInvitation clears it once used.
     */
    String pendingInvitationId = null;
    /**
     * Non-null while in a room. leaveRoom and sendRealtimeMessage do nothing while it is null, and
     * leaveRoom and onDisconnectedFromRoom reset it.
     */
    String roomId = null;

    static {
        // Runs when the class loads, so the native library is present before any native method
        // such as GGCppInbox is called.
        System.loadLibrary("cocos2dcpp");

    }

    //ADMOB
    private BannerAdView bannerAd = null;
    /**
     * Created in onCreate whether or not ads are enabled, but only given an ad unit, a listener
     * and a load request when they are.
     */
    private FullscreenAd interstitialAd;


    
    @Override
    @SuppressLint("WrongConstant")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before anything else can post commands. MessageHandler ignores messages while this
		// is still null.
		instance = this;
		googleApiClient = new GoogleApiClient.Builder(this).build();
		logMessage("LAYOUT");
		setContentView(R.layout.main);

		// Init GLSurfaceView
		glSurfaceView = findViewById(R.id.game_gl_surfaceview);

		// Check ConfigChooser
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		// Set Renderer
		glSurfaceView.setCocos2dxRenderer(new Cocos2dxRenderer());
		glSurfaceView.setKeepScreenOn(true);

		// Banner Ad Initialize
		if (GameConfig.adsEnabled) {

			// With ads disabled this is skipped and bannerAd stays null. Every other banner method
			// checks for that null.
			bannerAd = new BannerAdView(this);
			bannerAd.setAdSize(BannerSize.STANDARD);
			bannerAd.setAdUnitId(GameConfig.bannerAdUnitId);

			RelativeLayout layout = findViewById(R.id.adView);
			layout.addView(bannerAd);

			bannerAd.setVisibility(View.VISIBLE);

			bannerAd.setBackgroundColor(Color.TRANSPARENT);

			AdRequestSpec adRequest = new AdRequestSpec.Builder().build();
			bannerAd.loadAd(adRequest);
		}
		interstitialAd = new FullscreenAd(getActivityContext());

		if (GameConfig.adsEnabled) {

			// Any exception during interstitial setup is swallowed, so onCreate still goes on to
			// register the invitation listener below.
			try {
				interstitialAd.setAdUnitId(GameConfig.interstitialAdUnitId);
				interstitialAd.setAdListener(new AdEventListener() {
					@SuppressLint("NewApi")
					@Override
					public void onAdClosed() {
						// The next interstitial is requested after each close, so one can be
						// ready for the next showInterstitialAd.
						loadInterstitialAd();
					}

					@Override
					public void onAdOpened() {
					}
				});

				// The first load, so an ad can be ready for the first showInterstitialAd call.
				loadInterstitialAd();
			} catch (Exception e) {

			}
		}

		// An incoming invitation is kept for MUL_ACCEPT_INV.
		PlayGamesApi.invitations.registerInvitationListener(googleApiClient, new InvitationListener() {
			@Override
			public void onInvitationReceived(MatchInvitation invitation) {
				pendingInvitationId = invitation.getInvitationId();
			}
		});
	}

	/**
	 * Called once from onCreate and again from onAdClosed, so a fresh interstitial is requested
	 * after each one is shown.
	 */
	private void loadInterstitialAd() {
		// Create ad request.
		AdRequestSpec adRequest = new AdRequestSpec.Builder()

		.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")

		.build();

		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);
	}

	public void showInterstitialAd() {
		// The ad is shown through runOnUiThread, whichever thread calls this method.
		runOnUiThread(new Runnable() {
			public void run() {
				interstitialAd.show();
			}
		});
	}

	@SuppressLint("WrongConstant")
	public void showBannerAd() {
		// The visibility check makes repeated SHOW_AD commands resume the banner only once. It is
		// made visible before it resumes. With ads disabled there is no banner.
		if (bannerAd != null && bannerAd.getVisibility() != View.VISIBLE) {
			logMessage("SHOW AD");
			bannerAd.setVisibility(View.VISIBLE);
			bannerAd.resume();
		}
	}

	@SuppressLint("WrongConstant")
	public void hideBannerAd() {
		// Mirrors showBannerAd in reverse order: the banner is paused before it is hidden, and
		// only if it is not already GONE.
		if (bannerAd != null && bannerAd.getVisibility() != View.GONE) {
			logMessage("HIDE_AD");
			bannerAd.pause();
			bannerAd.setVisibility(View.GONE);
		}
	}

	@SuppressLint("WrongConstant")
	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public void openStoreListing(String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri
				.parse("https://play.google.com/store/apps/details?id=com.example.game"));
		startActivity(intent);
	}

	public void shareText(String text) {
		try {
			// The shared text is the fixed store link. If starting the chooser throws, the
			// exception is printed and the share is dropped.
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.putExtra(
					Intent.EXTRA_TEXT,
					"https://play.google.com/store/apps/details?id=com.example.game");
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent, "Share using"));

		} catch (Exception ex) {
			System.out.println(ex.toString());
		}
	}

	public void sharePicture(String path) {
		try {
			// path is relative to the Cocos2d-x writable directory. If the file is missing or
			// cannot be decoded, bitmap is null, compress throws, and the catch below ends the share.
			Bitmap bitmap = BitmapFactory.decodeFile(Cocos2dxHelper.getCocos2dxWritablePath() + "/"
					+ path);

			// PNG is lossless, so the quality value of 100 does not change the output.
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);

			File resultFolder = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
			// The copy goes into the public DCIM folder under the same relative path. An existing
			// file there is deleted first so the new PNG replaces it.
			String result = resultFolder + File.separator + path;

			File file = new File(result);

			if (file.exists()) {
				file.delete();
			}

			file.createNewFile();

			/* write the bytes in file */
			FileOutputStream out = new FileOutputStream(file);
			out.write(bytes.toByteArray());
			out.close();

			Intent sharingIntent = new Intent(Intent.ACTION_SEND);

			// The share target gets a file URI built from the absolute path of the copy just
			// written.
			Uri uri = Uri.parse("file://" + result);
			sharingIntent.setType("image/*");
			sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);

			startActivity(Intent.createChooser(sharingIntent, "Share using"));

		} catch (Exception ex) {
			System.out.println(ex.toString());
		}
	}

    /*
        Multiplayer
     */

    private RoomSettings.Builder newRoomConfigBuilder() {

        // Quick game, invite and accept all build their rooms from this, so every room reports
        // messages and status changes to this activity.
        return RoomSettings.builder(this)
                .setMessageListener(this)
                .setStatusListener(this);

    }

    public void startQuickGame(String minPlayer, String maxPlayer, String variantID) {


        // The three arguments come from the native side as decimal strings. Non-numeric text makes
        // parseInt throw inside the handler. For example, "1", "1", "0" auto-matches exactly one
        // opponent and sets no variant.
        final int MIN_PLAYERS = Integer.parseInt(minPlayer);
        final int MAX_PLAYERS = Integer.parseInt(maxPlayer);
        int variant = Integer.parseInt(variantID);

        Bundle autoMatchCriteria = RoomSettings.createAutoMatchCriteria(MIN_PLAYERS, MAX_PLAYERS, 0);
        RoomSettings.Builder rtmConfigBuilder = newRoomConfigBuilder();
        rtmConfigBuilder.setAutoMatchCriteria(autoMatchCriteria);


        // Only a positive variant is applied. 0 or a negative value leaves the room without one.
        if(variant > 0) {
            rtmConfigBuilder.setVariant(variant);
        }

        RoomSettings roomConfig = rtmConfigBuilder.build();
        logMessage("START QUICK GAME: Min: " + MIN_PLAYERS + " Max: " + MAX_PLAYERS + " VariantID: " + variant);
        // Room creation completes later, in onRoomCreated.
        PlayGamesApi.realTimeMultiplayer.create(googleApiClient, roomConfig);
        keepScreenOn();

        logMessage("START QUICK GAME: Signed In Required");

    }

    /**
     * Opens the opponent picker with request code 10002. onActivityResult routes that result to
     * handleSelectPlayersResult, which reads pendingVariant set here.
     */
    public void startInvitePlayers(String minPlayer, String maxPlayer, String variantID){

        // Start the matchmaking process
        int minPlayers = Integer.parseInt(minPlayer);
        int maxPlayers = Integer.parseInt(maxPlayer);

        Intent intent = PlayGamesApi.realTimeMultiplayer.getSelectOpponentsIntent(googleApiClient, minPlayers,
                                                        maxPlayers, true);
        pendingVariant = Integer.parseInt(variantID);
        logMessage("GG_Invite: Variant =  " + pendingVariant);
        startActivityForResult(intent, 10002);

        logMessage("INVITE: Signed In Required");

    }

    public void acceptInvitation(String invitationId) {

        // A null id means use the stored invitation, which is the MUL_ACCEPT_INV path. A non-null
        // id comes from the invitation inbox. Clearing the stored id keeps the same invitation
        // from being accepted twice. With nothing stored, the native side gets
        // MUL_INVITATION_EMPTY and no join is attempted.
        if (invitationId == null) {
            if (pendingInvitationId == null) {
                logMessage("Dont Have Any Invitation!");
                postInbox("MUL_INVITATION_EMPTY");
                return;
            } else {
                invitationId = pendingInvitationId;
                pendingInvitationId = null;
            }
        }

        logMessage("Accepting invitation: " + invitationId);
        RoomSettings.Builder roomConfigBuilder = newRoomConfigBuilder();
        roomConfigBuilder.setInvitationId(invitationId);
        // The join completes later, in onJoinedRoom.
        PlayGamesApi.realTimeMultiplayer.join(googleApiClient, roomConfigBuilder.build());

        // prevent screen from sleeping during handshake
        keepScreenOn();

    }

    public void showInvitationInbox() {

        // The request code must match the 10003 case in onActivityResult.
        final int RC_INVITATION_INBOX = 10003;
        Intent intent = PlayGamesApi.invitations.getInvitationInboxIntent(googleApiClient);
        startActivityForResult(intent, RC_INVITATION_INBOX);

    }

    @Override
    public void onRoomCreated(int statusCode, GameRoom room) {

        // Status 0 is success. On success the room id is stored and the waiting room opens. On
        // failure, showGameProblem shows a dialog and posts MUL_ERROR.
        if (statusCode == 0) {

            logMessage("#1 ON ROOM CREATED SUCCESSFULL ID: " + room.getRoomId() + " Room Variant: " + room.getVariant());
            roomId = room.getRoomId();
            startWaitingRoom(room);

        } else {

            logMessage("#1 ON ROOM CREATED FAILED");
            showGameProblem();

        }

    }

    @Override
    public void onJoinedRoom(int statusCode, GameRoom room) {

        if (statusCode == 0) {

            // Tells the native side which variant the joined room uses, as a decimal string. For
            // example, variant 2 posts ("MUL_INV_JOINED", "2"). This happens before the waiting
            // room opens.
            postInbox("MUL_INV_JOINED", String.valueOf(room.getVariant()));
            logMessage("#2 ON JOINED ROOM  SUCCESSFULL: RoomID: " + room.getRoomId() + "  Room Variant: " + room.getVariant());
            roomId = room.getRoomId();
            startWaitingRoom(room);

        } else {

            logMessage("#2 ON JOINED ROOM  FAILED");
            showGameProblem();

        }

    }

    @Override
    public void onRoomConnected(int statusCode, GameRoom room) {

        // Only the participant list is refreshed here. The game itself starts from the waiting
        // room's RESULT_OK in onActivityResult.
        if (statusCode == 0) {

            logMessage("#3 ON ROOM CONNECTED SUCCESSFULL");
            updateParticipants(room);

        } else {

            logMessage("#3 ON ROOM CONNECTED FAILED");
            showGameProblem();

        }

    }

    @Override
    public void onLeftRoom(int statusCode, String leftRoomId) {

        logMessage("#4 ON LEFT ROOM " + leftRoomId);
        // A normal leave posts MUL_END_GAME. An unexpected disconnect goes through
        // onDisconnectedFromRoom and posts MUL_END_GAME_FORCED instead.
        endGame(false);

    }

    @Override
    public void onConnectedToRoom(GameRoom room) {

        // get room ID, participants and my ID:
        logMessage("-> ON CONNECTED TO ROOM");
        roomId = room.getRoomId();
        participants = room.getParticipants();
        // This player's id within the room is looked up from the signed-in player's id. Until this
        // runs, participantId is null.
        participantId = room.getParticipantId(PlayGamesApi.players.getCurrentPlayerId(googleApiClient));
        logMessage("ParticipantID:  " + participantId);

    }

    @Override
    public void onDisconnectedFromRoom(GameRoom room) {

        logMessage("ON DISCONNECTED FROM ROOM: ID " + room.getRoomId());
        roomId = null;
        endGame(true);

    }

    @Override
    public void onP2PConnected(String id) {

        logMessage("ON P2P CONNECTED");

    }

    @Override
    public void onP2PDisconnected(String id) {

        logMessage("ON P2P DISCONNECTED: " + id);

    }

    @Override
    public void onPeerDeclined(GameRoom room, List<String> participantIds) {

        logMessage("ON PEER DECLINED");
        updateParticipants(room);

    }

    @Override
    public void onPeerInvitedToRoom(GameRoom room, List<String> participantIds) {

        logMessage("ON PEER INVITED TO ROOM");
        updateParticipants(room);

    }

    @Override
    public void onPeerJoined(GameRoom room, List<String> participantIds) {

        logMessage("ON PEER JOINTED");
        updateParticipants(room);

    }

    @Override
    public void onPeerLeft(GameRoom room, List<String> participantIds) {

        logMessage("ON PEER LEFT");
        updateParticipants(room);

        // Each departed participant is reported separately. Two players leaving at once produce
        // two DISCONNECTED posts, each with one id.
        for (String leftParticipantId : participantIds) {

            postInbox("DISCONNECTED", leftParticipantId);

        }


    }

    @Override
    public void onPeersConnected(GameRoom room, List<String> participantIds) {

        logMessage("ON PEERS CONNECTED");
        updateParticipants(room);

    }

    @Override
    public void onPeersDisconnected(GameRoom room, List<String> participantIds) {

        logMessage("ON PEERS DISCONNECTED");
        updateParticipants(room);

    }

    @Override
    public void onRoomAutoMatching(GameRoom room) {

        logMessage("ON ROOM AUTOMATCHING");
        updateParticipants(room);

    }

    @Override
    public void onRoomConnecting(GameRoom room) {

        logMessage("ON ROOM CONNECTING");
        updateParticipants(room);

    }

    @Override
    public void onRealtimeMessageReceived(RealtimeMessage message) {

        // The bytes are decoded with the platform default charset, matching the getBytes call used
        // when sending. Delivery to native code happens on the game thread.
        postRealtimeMessage(new String(message.getMessageData()), message.getSenderId());
    }


    /*
        Multiplayer Timely Tasks
     */

    void sendRealtimeMessage(String message) {

        // Sends one copy per peer, to every participant with joined status except this player.
        // With three joined players including this one, two messages go out. Nothing is sent while
        // no room is set.
        if (roomId != null) {

            for (RoomParticipant p : participants) {
                if (p.getStatus() == RoomParticipant.STATUS_JOINED) {
                    if (!p.getParticipantId().equals(participantId)) {
                        PlayGamesApi.realTimeMultiplayer.sendMessage(googleApiClient, message.getBytes(), roomId, p.getParticipantId());
                    }
                }
            }

        }

    }

    // Show the waiting room UI to track the progress of other players as they enter the
    // room and get connected.
    void startWaitingRoom(GameRoom room) {

        // show waiting room UI
        Intent intent = PlayGamesApi.realTimeMultiplayer.getWaitingRoomIntent(googleApiClient, room, Integer.MAX_VALUE);

        final int RC_WAITING_ROOM = 10001;
        // The request code must match the 10001 case in onActivityResult.
        startActivityForResult(intent, RC_WAITING_ROOM);
    }

    void updateParticipants(GameRoom room) {
        // A null room leaves the previous list in place.
        if (room != null) {
            participants = room.getParticipants();
        }
    }

    // Handle the results of the waiting room, the "select players" UI and the invitation inbox.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The request codes are the ones used by startWaitingRoom (10001), startInvitePlayers
        // (10002) and showInvitationInbox (10003). Any other code is ignored.
        switch (requestCode) {

            case 10003:
                handleInvitationInboxResult(resultCode, intent);
                break;

            case 10002:
                // we got the result from the "select players" UI -- ready to create the room
                handleSelectPlayersResult(resultCode, intent);
                break;

            case 10001:
                // Only RESULT_OK starts the game. Every other result, 10005 included, posts
                // MUL_ABORT_WAIT and leaves the room.
                switch (resultCode) {

                    case Activity.RESULT_OK:

                        // (start game)
                        logMessage("Starting game (waiting room returned OK).");
                        startGame();
                        break;

                    case Activity.RESULT_CANCELED:

                        // Waiting room was dismissed with the back button: leave the room.
                        logMessage("Starting game (waiting room returned CANCEL).");
                        postInbox("MUL_ABORT_WAIT");
                        leaveRoom();
                        break;

                    case 10005:

                        // player wants to leave the room.

                        logMessage("Starting game (waiting room returned LEFT ROOM).");
                        postInbox("MUL_ABORT_WAIT");
                        leaveRoom();
                        break;

                    default:

                        logMessage("Starting game (waiting room returned UNKNOW).");
                        postInbox("MUL_ABORT_WAIT");
                        leaveRoom();
                        break;
                }
                break;
        }
    }

    void startGame() {

        logMessage("START GAME");
        postInbox("MUL_START_GAME");

    }

    void endGame(boolean force) {

        logMessage("END GAME");

        // The force flag only selects which inbox key is posted.
        if (force){

            postInbox("MUL_END_GAME_FORCED");

        }
        else {

            postInbox("MUL_END_GAME");

        }

    }

    void leaveRoom() {

        logMessage("LEAVE ROOM CALLED");

        // roomId is cleared right after the leave request, so a second call, such as onStop after
        // MUL_LEAVE_ROOM, sends no second leave. The leave itself completes in onLeftRoom.
        if (roomId != null) {

            logMessage("LEAVING ROOM ID: " + roomId);
            PlayGamesApi.realTimeMultiplayer.leave(googleApiClient, this, roomId);
            roomId = null;

        }

    }

    private void handleSelectPlayersResult(int response, Intent data) {

        // Any result other than RESULT_OK posts MUL_CANCEL_INVITE and creates no room.
        if (response != Activity.RESULT_OK) {

            logMessage("Select players UI cancelled, " + response);
            postInbox("MUL_CANCEL_INVITE");

        } else {

            logMessage("Select players UI succeeded");

            // get the invitee list
            final ArrayList<String> invitees = data.getStringArrayListExtra("players");
            logMessage("Invitee count: " + invitees.size());

            // get the automatch criteria
            Bundle autoMatchCriteria = null;

            int minAutoMatchPlayers = data.getIntExtra("min_automatch_players", 0);
            int maxAutoMatchPlayers = data.getIntExtra("max_automatch_players", 0);

            // Auto-match is added only when either count is positive. For example, min 1 and max 1
            // fills one extra seat automatically, while 0 and 0 leaves only the chosen invitees.
            if (minAutoMatchPlayers > 0 || maxAutoMatchPlayers > 0) {
                autoMatchCriteria = RoomSettings.createAutoMatchCriteria(minAutoMatchPlayers,
                        maxAutoMatchPlayers, 0);
                logMessage("Automatch criteria: " + autoMatchCriteria);
            }

            logMessage("Creating room...");

            RoomSettings.Builder rtmConfigBuilder = newRoomConfigBuilder();
            rtmConfigBuilder.addInvitees(invitees);

            if (autoMatchCriteria != null) {

                rtmConfigBuilder.setAutoMatchCriteria(autoMatchCriteria);

                logMessage("AUTO MATCH CRITERIA: MIN:" + minAutoMatchPlayers + "  MAX: " + maxAutoMatchPlayers);

            }

            if(pendingVariant > 0) {

                rtmConfigBuilder.setVariant(pendingVariant);
                logMessage("Room Invite Set VariantID: " + pendingVariant);
                // Reset to 0 once applied.
                pendingVariant = 0;

            }

            RoomSettings rtmConfig = rtmConfigBuilder.build();
            PlayGamesApi.realTimeMultiplayer.create(googleApiClient, rtmConfig);
            logMessage("Room created, waiting for it to be ready...");

            // prevent screen from sleeping during handshake
            keepScreenOn();

        }

    }

    private void handleInvitationInboxResult(int response, Intent data) {

        if (response != Activity.RESULT_OK) {

            logMessage("invitation inbox UI cancelled, " + response);
            postInbox("MUL_CANCEL_INBOX");

        } else {

            logMessage("Invitation inbox UI succeeded.");
            // The picked invitation's id is passed to acceptInvitation as a non-null value, so
            // pendingInvitationId is left untouched.
            MatchInvitation invitation = data.getExtras()
                    .getParcelable("invitation");

            // accept invitation
            acceptInvitation(invitation.getInvitationId());

        }

    }

    /*
        Inbox And Handlers
     */

    private static class InboxTask implements Runnable {

        /**
         * The strings exactly as passed to postInbox, with the inbox key first.
         */
        private final String[] args;

        InboxTask(String[] args) {
            this.args = args;
        }

        public void run() {

            // Missing arguments are padded with empty strings, so the native side always gets
            // three. With more than three values only the first is passed, and with none, args[0]
            // throws.
            if (args.length == 3) {

                GGCppInbox(args[0], args[1], args[2]);

            } else if (args.length == 2) {

                GGCppInbox(args[0], args[1], "");

            } else {

                GGCppInbox(args[0], "", "");

            }

        }

    }

    /**
     * Carries one received message text and its sender id to the game thread.
     */
    private static class RealtimeMessageTask implements Runnable {

        private final String message, senderId;

        RealtimeMessageTask(String message, String senderId) {
            this.message = message;
            this.senderId = senderId;
        }

        public void run() {
            GGCppRTMSG(message, senderId);
        }

    }

    /**
     * msg.what is an index into COMMANDS and msg.obj is the command's data. Several cases also
     * show the interstitial after their action. A name not found in COMMANDS gives -1, which
     * reaches default together with every index that has no case, and does nothing.
     */
    static class MessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            if (instance != null) {

                switch (msg.what) {

                    case 0: // ALERT
                        instance.showMessage((String) msg.obj);
                        instance.showInterstitialAd();
                        break;

                    case 1: // TOAST
                        instance.showToast((String) msg.obj);
                        instance.showInterstitialAd();
                        break;

                    case 2: // SHOW_AD
                        instance.showBannerAd();
                        break;

                    case 3: // HIDE_AD
                        instance.hideBannerAd();
                        break;

                    case 4: // GOTO_URL
                        instance.openStoreListing((String) msg.obj);
                        instance.showInterstitialAd();
                        break;
                        
                    case 14: // MUL_LEAVE_ROOM

                        instance.leaveRoom();
                        instance.showInterstitialAd();
                        break;
                        
                    case 15: // MUL_REALTIME_QUICKGAME

                        String[] quickGameArgs = (String[]) msg.obj;
                        instance.startQuickGame(quickGameArgs[0], quickGameArgs[1], quickGameArgs[2]);
                        instance.showInterstitialAd();
                        break;

                    case 16: // MUL_INVITE

                        String[] inviteArgs = (String[]) msg.obj;
                        instance.startInvitePlayers(inviteArgs[0], inviteArgs[1], inviteArgs[2]);
                        instance.showInterstitialAd();
                        break;
                        
                    case 17: // MUL_ACCEPT_INV

                        instance.acceptInvitation(null);
                        break;

                    case 18: // MUL_SEE_INVITATIONS

                        instance.showInvitationInbox();
                        break;

                    case 19: // MUL_RTMSG

                        instance.sendRealtimeMessage((String) msg.obj);
                        break;
                        
                    case 20: // MUL_RTMSG_TO

                    	instance.shareText((String) msg.obj);
                    	instance.showInterstitialAd();
                        break;
                    case 21: // SHARE_TEXT

                    	instance.shareText((String) msg.obj);
                    	instance.showInterstitialAd();
                        break;
                    case 22: // SHARE_PIC

                    	instance.sharePicture((String) msg.obj);
                    	instance.showInterstitialAd();
                        break;
                    default:
                        break;

                }

            }

        }

    }

    /**
     * The native side's entry: posts the command to the handler, with its index in COMMANDS as
     * msg.what. data is a String, or a String[] for MUL_REALTIME_QUICKGAME and MUL_INVITE.
     */
    public static void postCommand(String command, Object data) {

        // indexOf returns -1 for a name that is not in COMMANDS.
        handler.sendMessage(handler.obtainMessage(Arrays.asList(COMMANDS).indexOf(command), data));

    }

    /**
     * Used for every report to native code. The task runs on the game thread, not the caller's
     * thread.
     */
    public static void postInbox(String... args) {

        instance.runOnGameThread(new InboxTask(args));

    }

    public static void postRealtimeMessage(String message, String senderId) {

        instance.runOnGameThread(new RealtimeMessageTask(message, senderId));

    }

    public void showMessage(String msg) {

        // The null listener means OK only dismisses the dialog.
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton(android.R.string.ok, null).show();

    }

    void showGameProblem() {

        // The player sees a dialog, and the native side separately receives MUL_ERROR.
        showMessage(getString(R.string.game_problem));
        postInbox("MUL_ERROR");

    }

    public static void logMessage(String msg) {

        Log.d("GGAndroidBase", msg);

    }

    /*
     * Native Methods
     */
    public static native void GGCppInbox(String key, String val, String val2);

    /**
     * Implemented in the native library loaded in the static block. It receives a realtime
     * message's text and the sender's participant id.
     */
    public static native void GGCppRTMSG(String key, String val);

    void keepScreenOn() {

        // Set when matchmaking starts and in onStart. It is cleared only by allowScreenOff in
        // onStop.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    void allowScreenOff() {

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    String getDisplayTag() {

        // With no current player, the tag is built from the fallback name "anonymous".
        PlayerProfile player = PlayGamesApi.players.getCurrentPlayer(googleApiClient);

        String name;
        if (player == null)
            name = "anonymous";
        else
            name = player.getDisplayName();
        // Returns the last three characters of the name. For example, "anonymous" gives "ous", and
        // a name shorter than three characters is returned whole.
        return name.substring(Math.max(0, name.length() - 3));
    }

    @Override
    public void onStop() {

        logMessage("ON STOP");
        // Stopping the activity leaves any current room, so going to the background ends a
        // multiplayer match. The screen is then allowed to sleep again.
        leaveRoom();
        allowScreenOff();
        super.onStop();

    }

    @Override
    public void onStart() {
        logMessage("ON START");
        // If the client is already connected, sign-in is reported right away with the display tag.
        // Otherwise a connection attempt begins.
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                logMessage("SignInSucceeded On Start");
                //post to SignedIn
                postInbox("SIGN_IN_SUCCEEDED", getDisplayTag());
            } else {
                logMessage("Connect");
                googleApiClient.connect();
            }
        }

        keepScreenOn();
        super.onStart();
    }


    @Override
    public void onPause() {
        // The banner is paused and resumed with the activity. The null check covers the
        // ads-disabled case.
        if (bannerAd != null) {
            logMessage("Ad Paused");
            bannerAd.pause();
        }
        super.onPause();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            logMessage("Ad Resumed");
            bannerAd.resume();
        }
    }
    
    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity is, and only if one was created.
        if (bannerAd != null) {
            logMessage("Ad Destroy");
            bannerAd.destroy();
        }
        super.onDestroy();
    }

}
