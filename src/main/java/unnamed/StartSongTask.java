/*
 * Starts the native players of the shared Playlist.active slots in one pass. Each non-null slot
 * with a handle that is not yet flagged as started has its player started and a volume of 0
 * written. Any pending track is then loaded at its offset, the pending fields are cleared and the
 * flag is set. The first failure logs the exception, reports it through fail and returns at once,
 * leaving later slots untouched and done unset. Each entry point returns true, so the task never
 * asks to be called again.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Task that starts every playlist slot which has not been started yet.
 */

public class StartSongTask extends Task{

    @Override
	public boolean execute(int id) {
		try {

			// Walks the shared Playlist.active list. Each slot that is not yet started and has a
			// player is started once. The started flag makes later calls skip it.
			for (SongSlot ks : (ArrayList<SongSlot>) Playlist.active) {
				// The id check runs once per slot, so an empty list finishes with done set for any
				// id; checks outside the inner try are wrapped by ExceptionWrapper.
				if(id != -1369867803)
					throw new IllegalStateException();
				if (null!=ks && !ks.playerStarted) {
					if(id != -1369867803)
						throw new IllegalStateException();
					// A slot without a handle is skipped and keeps its flag false, so a later call
					// can start it.
					if (ks.handle == null) {
						if(id != -1369867803)
							throw new IllegalStateException();
						continue;
					}
					try
					{
						// The flag is set only after start, the zero-volume write and any load all
						// succeed.
						AudioNative.start(ks.handle, 19341530);
						AudioNative.write(ks.handle, 0, (byte) 3);
						if(null != ks.pendingTrack) {
							// This exception is inside the inner try, so it is logged and reported
							// through fail rather than wrapped.
							if(id != -1369867803)
								throw new IllegalStateException();
							ks.handle.load(ks.pendingTrack, ks.pendingOffset, (byte) 73);
						}
						// Pending fields are cleared whether or not a track was loaded, so this
						// task never loads the same data again.
						ks.pendingTrack = null;
						
						ks.pendingHeader = null;
						ks.pendingData = null;
						ks.playerStarted = true;
						
					} catch(Exception e){
						// The loop stops here, so slots after this one are not started on this
						// call.
						ErrorLog.log(null, e, (byte) 30);
						fail(e.getMessage(), (byte) 100);
						return true; 		
					}
				}				
			}
			// Reached only when every slot passed without failure.
			done = true;
			return true;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "sh.ab("+")");
		}
	}

	/**
	 * Same pass as execute without id checks, but it tests and sets started, while execute uses
	 * playerStarted.
	 */
	@Override
	public boolean step() {
		for (SongSlot ks : (ArrayList<SongSlot>) Playlist.active) {
			if(null!=ks && !ks.started && ks.handle != null){
				try
				{
					AudioNative.start(ks.handle, -1408485817);
					AudioNative.write(ks.handle, 0, (byte) -67);
					if(null != ks.pendingTrack )
						ks.handle.load(ks.pendingTrack, ks.pendingOffset, (byte) -66);;

					ks.pendingTrack = null;

					ks.pendingHeader = null;
					ks.pendingData = null;
					ks.started = true;
					
				} catch(Exception e){
					ErrorLog.log(null, e, (byte) 52);
					fail(e.getMessage(), (byte) 4);
					return true; 
					
				}
			}
		}

		done = true;
		return true;
	}

	/**
	 * Same pass as step.
	 */
	@Override
	public boolean tick() {
		for (SongSlot ks : (ArrayList<SongSlot>) Playlist.active) {
			if(null!=ks && !ks.started && ks.handle != null){
				try
				{
					AudioNative.start(ks.handle, -1221307197);
					AudioNative.write(ks.handle, 0, (byte) -115);
					if(null != ks.pendingTrack)
						ks.handle.load(ks.pendingTrack, ks.pendingOffset, (byte) 27);;

					ks.pendingTrack = null;

					ks.pendingHeader = null;
					ks.pendingData = null;
					ks.started = true;
					
				} catch(Exception e){
					ErrorLog.log(null, e, (byte) 35);
					fail(e.getMessage(), (byte) 11);
					return true; 
					
				}
			}
		}

		done = true;
		return true;
	}

	/**
	 * Same pass as step.
	 */
	@Override
	public boolean update() {
		for (SongSlot ks : (ArrayList<SongSlot>) Playlist.active) {
			if(null!=ks && !ks.started && ks.handle != null){
				try
				{
					AudioNative.start(ks.handle, 507410405);
					AudioNative.write(ks.handle, 0, (byte) -2);
					if(null != ks.pendingTrack)
						ks.handle.load(ks.pendingTrack, ks.pendingOffset, (byte) 59);;

					ks.pendingTrack = null;

					ks.pendingHeader = null;
					ks.pendingData = null;
					ks.started = true;
					
				} catch(Exception e){
					ErrorLog.log(null, e, (byte) 42);
					fail(e.getMessage(), (byte) -13);
					return true; 
					
				}
			}
		}

		done = true;
		return true;
	}

	/**
	 * Only a position that differs from the scaled vAlign is stored and relaid out, so setting the
	 * same position twice does no layout work.
	 */
	public static void setSongPosition(Player p, int pos) {
		if(p == null){
			p.setVerticalAlignment(pos);
			return;
		}
		if(pos != 792333550 * p.vAlign ) {
			p.vAlign = pos * 547322929;
			p.relayout(626763985);
		}
	}
	
	
	public StartSongTask(Task t){
		super(t);
		name = "StartSongTask";
	}

	/**
	 * Same pass as step.
	 */
	@Override
	public boolean run() {

		for (SongSlot ks : (ArrayList<SongSlot>) Playlist.active) {
			if(null!=ks && !ks.started && ks.handle != null){
				try
				{
					AudioNative.start(ks.handle, -1000271696);
					AudioNative.write(ks.handle, 0, (byte) -21);
					if(null != ks.pendingTrack)
						ks.handle.load(ks.pendingTrack, ks.pendingOffset, (byte) 3);;

					ks.pendingTrack = null;

					ks.pendingHeader = null;
					ks.pendingData = null;
					ks.started = true;
					
				} catch(Exception e){
					ErrorLog.log(null, e, (byte) 115);
					fail(e.getMessage(), (byte) -45);
					return true; 
					
				}
			}
		}

		done = true;
		return true;
	}
}
